package com.cyvivex.fanskit.models.event;

import com.cyvivex.fanskit.models.Style;
import com.google.gson.annotations.SerializedName;

/**
 * EventTypes.doExtraFormatting walks upcomingEvents without a null check, so every type inside
 * event_types needs this array, possibly empty.
 */
public class EventType {

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the style
     */
    public Style getStyle() {
        return style;
    }

    /**
     * @return the upcomingEvents
     */
    public Event[] getUpcomingEvents() {
        return upcomingEvents;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param style the style to set
     */
    public void setStyle(Style style) {
        this.style = style;
    }

    /**
     * @param upcomingEvents the upcomingEvents to set
     */
    public void setUpcomingEvents(Event[] upcomingEvents) {
        this.upcomingEvents = upcomingEvents;
    }

    private String name;
    private Style style;
    /**
     * These events come unparsed from JSON; their dates are filled in only when the owning
     * EventTypes is formatted.
     */
    @SerializedName("upcoming_events")
    private Event[] upcomingEvents;

}
