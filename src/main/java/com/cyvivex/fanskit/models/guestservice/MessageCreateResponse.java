/*
 * Holds the result of creating a chat message; the JSON id key is read into threadId.
 */
package com.cyvivex.fanskit.models.guestservice;

import com.google.gson.annotations.SerializedName;

/**
 * Models the response data when creating a chat message.
 */
public class MessageCreateResponse {
    /**
     * Without an annotation, this is matched to the JSON by the field's own name.
     */
    private int eventChannelId;

    @SerializedName(value = "id")
    private int threadId;

    public int getEventChannelId() {
        return eventChannelId;
    }

    public int getThreadId() {
        return threadId;
    }

    public void setEventChannelId(int eventChannelId) {
        this.eventChannelId = eventChannelId;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }
}
