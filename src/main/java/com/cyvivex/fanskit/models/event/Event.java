/*
 * Models one event read from JSON by Gson, keeping the raw start_time and end_time strings
 * alongside Date values that doExtraFormatting derives from them. Callers deserialize first and
 * then call doExtraFormatting; only after that is startDate set, and endDate too when an end time
 * was given. compareTo relies on startDate being non-null. Events sort by start date alone, while
 * equals and hashCode take every field into account, so two events with the same id but any other
 * differing field are unequal.
 */
package com.cyvivex.fanskit.models.event;

import com.cyvivex.fanskit.exceptions.DateParseException;
import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Style;
import com.cyvivex.fanskit.util.DateParser;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Date;

public class Event implements ExtraFormattable, Comparable<Event> {

    /**
     * Orders events by start date alone, so two events with equal start dates compare as 0 even
     * when equals reports them different. Both this and the other event need a non-null startDate,
     * which means doExtraFormatting should have run on each.
     */
    @Override
    public int compareTo(Event o) {
        return startDate.compareTo(o.startDate);
    }

    @Override
    public void doExtraFormatting() throws ExtraFormattingException {
        try {
            // The start time is parsed unconditionally; if that fails, the exception is rethrown
            // wrapped with the offending string, and endDate is left as it was.
            startDate = DateParser.parse(startTimeString);
        } catch (DateParseException e) {
            throw new ExtraFormattingException("Failed to parse date for "+ startTimeString, e);
        }

        // The end time is optional: a null endTimeString skips parsing, so endDate keeps whatever
        // value it already had.
        if (endTimeString != null) {
            try {
                endDate = DateParser.parse(endTimeString);
            } catch (DateParseException e) {
                throw new ExtraFormattingException("Failed to parse date for "+ endTimeString, e);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match rather than instanceof, so an instance of a subclass is never equal to
        // a plain Event.
        if (getClass() != obj.getClass())
            return false;
        Event other = (Event) obj;
        if (basicInfo == null) {
            if (other.basicInfo != null)
                return false;
        } else if (!basicInfo.equals(other.basicInfo))
            return false;
        if (endDate == null) {
            if (other.endDate != null)
                return false;
        } else if (!endDate.equals(other.endDate))
            return false;
        if (endTimeString == null) {
            if (other.endTimeString != null)
                return false;
        } else if (!endTimeString.equals(other.endTimeString))
            return false;
        if (eventDescription == null) {
            if (other.eventDescription != null)
                return false;
        } else if (!eventDescription.equals(other.eventDescription))
            return false;
        if (eventType == null) {
            if (other.eventType != null)
                return false;
        } else if (!eventType.equals(other.eventType))
            return false;
        // Arrays are compared element by element using Friend.equals; two null arrays count as
        // equal, but a null array against an empty one does not.
        if (!Arrays.equals(friends, other.friends))
            return false;
        if (id != other.id)
            return false;
        if (isActivated != other.isActivated)
            return false;
        if (isTicketScanned != other.isTicketScanned)
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (purchaseUrl == null) {
            if (other.purchaseUrl != null)
                return false;
        } else if (!purchaseUrl.equals(other.purchaseUrl))
            return false;
        // Both the parsed dates and their source strings are compared, so an event given a date
        // through setStartDate differs from one parsed from JSON whenever their startTimeString
        // values differ.
        if (startDate == null) {
            if (other.startDate != null)
                return false;
        } else if (!startDate.equals(other.startDate))
            return false;
        if (startTimeString == null) {
            if (other.startTimeString != null)
                return false;
        } else if (!startTimeString.equals(other.startTimeString))
            return false;
        if (style == null) {
            if (other.style != null)
                return false;
        } else if (!style.equals(other.style))
            return false;
        if (venue == null) {
            if (other.venue != null)
                return false;
        } else if (!venue.equals(other.venue))
            return false;
        if (videoUrl == null) {
            if (other.videoUrl != null)
                return false;
        } else if (!videoUrl.equals(other.videoUrl))
            return false;
        return true;
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public EventType getEventType() {
        return eventType;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this event's equality and
     * hash.
     */
    public Friend[] getFriends() {
        return friends;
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

    public Style getStyle() {
        return style;
    }

    public Venue getVenue() {
        return venue;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals checks, so equal events always hash alike. Each
        // step is result = 31 * result + fieldHash; for example, with null basicInfo and endDate
        // the running value goes 1, 31, 961.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((basicInfo == null) ? 0 : basicInfo.hashCode());
        result = prime * result + ((endDate == null) ? 0 : endDate.hashCode());
        result = prime * result + ((endTimeString == null) ? 0 : endTimeString.hashCode());
        result = prime * result + ((eventDescription == null) ? 0 : eventDescription.hashCode());
        result = prime * result + ((eventType == null) ? 0 : eventType.hashCode());
        // Content-based hash that matches the Arrays.equals check, not the array's identity hash.
        result = prime * result + Arrays.hashCode(friends);
        result = prime * result + id;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result + ((isActivated) ? 1231 : 1237);
        result = prime * result + ((isTicketScanned) ? 1231 : 1237);
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((purchaseUrl == null) ? 0 : purchaseUrl.hashCode());
        result = prime * result + ((startDate == null) ? 0 : startDate.hashCode());
        result = prime * result + ((startTimeString == null) ? 0 : startTimeString.hashCode());
        result = prime * result + ((style == null) ? 0 : style.hashCode());
        result = prime * result + ((venue == null) ? 0 : venue.hashCode());
        result = prime * result + ((videoUrl == null) ? 0 : videoUrl.hashCode());
        return result;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public boolean isTicketScanned() {
        return isTicketScanned;
    }

    public void setActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setFriends(Friend[] friends) {
        this.friends = friends;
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

    /**
     * Sets the Date directly without touching startTimeString, and a later doExtraFormatting call
     * overwrites it from that string.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setTicketScanned(boolean isTicketScanned) {
        this.isTicketScanned = isTicketScanned;
    }

    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private BasicInfo basicInfo;
    private Date endDate;
    /**
     * Gson reads the JSON key end_time into this raw string; endDate is set from it only by
     * doExtraFormatting.
     */
    @SerializedName("end_time")
    private String endTimeString;
    @SerializedName("description")
    private String eventDescription;
    private EventType eventType;
    private Friend[] friends;
    private int id;
    @SerializedName("activated")
    private boolean isActivated;
    @SerializedName("ticket_scanned")
    private boolean isTicketScanned;
    private String name;
    @SerializedName("purchase_url")
    private String purchaseUrl;
    /**
     * Derived from startTimeString by doExtraFormatting; compareTo depends on it.
     */
    private Date startDate;
    @SerializedName("start_time")
    private String startTimeString;
    private Style style;
    private Venue venue;
    @SerializedName("videoUrl")
    private String videoUrl;

}
