/*
 * Gson model of a user's ticket: the event it admits to, the holder's names, seating details, a
 * style and venue map locations. Two display strings are built on the device from localized format
 * resources by composeFullName and composeSeatInformation. Both need a Context and must run before
 * getFullName or getSeatInformation is read; otherwise those getters return whatever parsing left,
 * which is null when the keys are absent. doExtraFormatting passes straight through to the nested
 * Event.
 */
package com.cyvivex.fanskit.models;

import android.content.Context;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.event.Event;
import com.cyvivex.fanskit.models.venuemap.VenueMapLocation;
import com.google.gson.annotations.SerializedName;

public class Ticket implements ExtraFormattable {

    /**
     * These are the expected values of seatingType: general admission or reserved seating.
     */
    public static final String SEATING_TYPE_GENERAL_ADMISSION = "GA";

    public static final String SEATING_TYPE_RESERVED = "RES";

    private Event event;

    /**
     * Read from "external_id" and kept as a string, separate from the numeric id.
     */
    @SerializedName("external_id")
    private String externalId;

    @SerializedName("first_name")
    private String firstName;

    private int id;

    @SerializedName("last_name")
    private String lastName;

    private String photo;

    @SerializedName("seat_number")
    private String seatNumber;

    @SerializedName("seating_type")
    private String seatingType;

    private Style style;

    private String section;

    private String grandstand;

    private String row;

    @SerializedName("seat_label")
    private String seatLabel;

    /**
     * Has no SerializedName. It is filled by composeSeatInformation, and fullName is filled the
     * same way by composeFullName.
     */
    private String seatInformation;

    private String fullName;

    /**
     * Int ids default to 0 when they are absent from the JSON.
     */
    @SerializedName("ticketing_period_id")
    private int ticketingPeriodId;

    @SerializedName("user_id")
    private int userId;

    /**
     * Null when the JSON carries no "venue_map_locations".
     */
    @SerializedName("venue_map_locations")
    private VenueMapLocation[] venueMapLocations;

    /**
     * Formats the full-name resource with the first name, then the last name, as its arguments.
     * Java's String.format prints a null name as "null".
     */
    public void composeFullName(Context context) {
        setFullName(String.format(context.getResources().getString(FanskitResourceIds.StringIds.fe_venue_map_user_full_name), getFirstName(), getLastName()));
    }

    /**
     * Formats the seat-information resource with section, row and seat number, in that order, so
     * the resource must take three arguments in that order. For example, section "B", row "7" and
     * seat "12" fill them in turn. Grandstand and seatLabel are not used.
     */
    public void composeSeatInformation(Context context) {
        setSeatInformation(String.format(context.getResources().getString(FanskitResourceIds.StringIds.fe_ticket_seat_information), getSection(), getRow(), getSeatNumber()));
    }

    /**
     * Passes on any ExtraFormattingException thrown by the Event. With no event, nothing is
     * formatted.
     */
    @Override
    public void doExtraFormatting() throws ExtraFormattingException {
        if (event != null) {
            event.doExtraFormatting();
        }
    }

    public Event getEvent() {
        return event;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGrandstand() {
        return grandstand;
    }

    public int getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRow() {
        return row;
    }

    public String getSeatInformation() {
        return seatInformation;
    }

    public String getSeatLabel() {
        return seatLabel;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getSeatingType() {
        return seatingType;
    }

    public String getSection() {
        return section;
    }

    public Style getStyle() {
        return style;
    }

    public int getTicketingPeriodId() {
        return ticketingPeriodId;
    }

    public int getUserId() {
        return userId;
    }

    public VenueMapLocation[] getVenueMapLocations() {
        return venueMapLocations;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGrandstand(String grandstand) {
        this.grandstand = grandstand;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public void setSeatInformation(String seatInformation) {
        this.seatInformation = seatInformation;
    }

    public void setSeatLabel(String seatLabel) {
        this.seatLabel = seatLabel;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setSeatingType(String seatingType) {
        this.seatingType = seatingType;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setTicketingPeriodId(int ticketingPeriodId) {
        this.ticketingPeriodId = ticketingPeriodId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVenueMapLocations(VenueMapLocation[] venueMapLocations) {
        this.venueMapLocations = venueMapLocations;
    }
}
