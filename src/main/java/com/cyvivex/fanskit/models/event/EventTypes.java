/*
 * Wraps a Gson-read list of event types, a separate event type covering all events, and a
 * facebook_status string array. doExtraFormatting walks the listed types and has each of their
 * upcoming events parse its own date strings, so those events' Date fields are usable only after
 * it runs. The type held in eventTypeForAllEvents is not visited by that walk.
 */
package com.cyvivex.fanskit.models.event;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.google.gson.annotations.SerializedName;

public class EventTypes implements ExtraFormattable {

    /*
     * Class methods
     */

    @Override
    public void doExtraFormatting() throws ExtraFormattingException {
        // A missing event_types key leaves the array null, which this check skips, making the call
        // a no-op.
        if (eventTypes != null) {
            for (EventType eventType : eventTypes) {
                for (Event event : eventType.getUpcomingEvents()) {
                    // The first event whose dates fail to parse throws out of both loops, so the
                    // events after it stay unparsed.
                    event.doExtraFormatting();
                }
            }
        }
    }

    /*
     * Getters
     */

    /**
     * @return the eventTypeForAllEvents
     */
    public EventType getEventTypeForAllEvents() {
        return eventTypeForAllEvents;
    }

    /**
     * @return the eventTypes
     */
    public EventType[] getEventTypes() {
        return eventTypes;
    }

    /**
     * @return the facebookStatus
     */
    public String[] getFacebookStatus() {
        return facebookStatus;
    }

    /*
     * Setters
     */

    /**
     * @param eventTypeForAllEvents the eventTypeForAllEvents to set
     */
    public void setEventTypeForAllEvents(EventType eventTypeForAllEvents) {
        this.eventTypeForAllEvents = eventTypeForAllEvents;
    }

    /**
     * @param eventTypes the eventTypes to set
     */
    public void setEventTypes(EventType[] eventTypes) {
        this.eventTypes = eventTypes;
    }

    /**
     * @param facebookStatus the facebookStatus to set
     */
    public void setFacebookStatus(String[] facebookStatus) {
        this.facebookStatus = facebookStatus;
    }

    /*
     * Instance variables
     */

    private EventType eventTypeForAllEvents;
    @SerializedName("event_types")
    private EventType[] eventTypes;
    @SerializedName("facebook_status")
    private String[] facebookStatus;

}
