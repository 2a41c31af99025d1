/*
 * Holds a single-event response read by Gson: the event plus the facebook_status string array.
 * Nothing here parses the event's date strings.
 */
package com.cyvivex.fanskit.models.event;

import com.google.gson.annotations.SerializedName;

public class EventShowResponse {

    public Event getEvent() {
        return event;
    }

    public String[] getFacebookStatus() {
        return facebookStatus;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setFacebookStatus(String[] facebookStatus) {
        this.facebookStatus = facebookStatus;
    }

    private Event event;
    @SerializedName("facebook_status")
    private String[] facebookStatus;

}
