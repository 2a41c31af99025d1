/*
 * Wraps the channels index response, which holds the channel array and the seat ticket;
 * doExtraFormatting passes formatting down to every channel.
 */
package com.cyvivex.fanskit.models.guestservice;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Ticket;
import com.google.gson.annotations.SerializedName;

/**
 * Models the response from the channels index endpoint.
 */
public class EventChannelsIndexResponse implements ExtraFormattable {
    @SerializedName(value = "channels")
    private EventChannel[] eventChannelsArray;

    /**
     * Read from the JSON key seat.
     */
    @SerializedName(value = "seat")
    private Ticket ticket;

    @Override
    public void doExtraFormatting() throws ExtraFormattingException {
        // A null channel array is skipped. Otherwise channels are formatted in order, and the
        // first ExtraFormattingException propagates, leaving later channels with unparsed dates.
        if (eventChannelsArray != null) {
            for (EventChannel eventChannel : eventChannelsArray) {
                eventChannel.doExtraFormatting();
            }
        }
    }

    public EventChannel[] getEventChannelsArray() {
        return eventChannelsArray;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public void setEventChannelsArray(EventChannel[] eventChannelsArray) {
        this.eventChannelsArray = eventChannelsArray;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }
}
