/*
 * Holds one ticketing period as decoded by Gson, with its start time kept as the raw "start_time"
 * string. doExtraFormatting turns that string into a Date through DateParser, so getStartDate
 * stays null until it has run or setStartDate has been called. The raw string has no setter and is
 * only read, never changed, after decoding.
 */
package com.cyvivex.fanskit.models.tickets;

import com.cyvivex.fanskit.exceptions.FormattingException;
import com.cyvivex.fanskit.exceptions.DateParseException;
import com.cyvivex.fanskit.util.DateParser;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Style;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TicketingPeriod implements ExtraFormattable {
    private int id;

    private String name;

    @SerializedName("start_time")
    private String startTimeString;
    
    /**
     * Not taken from "start_time" directly; it is derived from startTimeString in
     * doExtraFormatting or set by hand.
     */
    private Date startDate;

    private Style style;

    @SerializedName("event_id")
    private int eventId;

    @SerializedName("external_id")
    private String externalId;

    @SerializedName("purchase_url")
    private String purchaseUrl;

    @Override
    public void doExtraFormatting() throws FormattingException {
        // A missing start time is not an error: startDate keeps whatever value it had before.
        if ( startTimeString != null ){
            try {
                startDate = DateParser.parse(startTimeString);
            } catch (DateParseException e) {
                // The parse failure is wrapped with the offending string in the message and kept
                // as the cause.
                throw new FormattingException("Failed to parse date for " + startTimeString, e);
            }
        }
    }

    public int getEventId() {
        return eventId;
    }

    public String getExternalId() {
        return externalId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPurchaseUrl() {
        return purchaseUrl;
    }

    public Date getStartDate() {
        return startDate;
    }
    public String getStartTimeString() {
        return startTimeString;
    }

    public Style getStyle() {
        return style;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPurchaseUrl(String purchaseUrl) {
        this.purchaseUrl = purchaseUrl;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStyle(Style style) {
        this.style = style;
    }
}
