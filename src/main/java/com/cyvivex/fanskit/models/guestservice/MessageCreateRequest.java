/*
 * Holds the fields sent to create a chat message: the channel id, an optional metadata id and the
 * text, under the JSON keys id, metadata_id and msg.
 */
package com.cyvivex.fanskit.models.guestservice;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters for creating a message.
 */
public class MessageCreateRequest {

    @SerializedName(value = "id")
    private int eventChannelId;

    /**
     * MessageCreateRequestSerializer leaves metadata_id out of the JSON when this is 0, so pass 0
     * to send a message without metadata.
     */
    @SerializedName(value = "metadata_id")
    private int guestAssistMetadataId;

    @SerializedName(value = "msg")
    private String message;

    public MessageCreateRequest(int eventChannelId, int metadataId, String message) {
        this.eventChannelId = eventChannelId;
        this.guestAssistMetadataId = metadataId;
        this.message = message;
    }

    public int getEventChannelId() {
        return eventChannelId;
    }

    public String getMessage() {
        return message;
    }

    public int getMetadataId() {
        return guestAssistMetadataId;
    }

    public void setEventChannelId(int eventChannelId) {
        this.eventChannelId = eventChannelId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMetadataId(int metadataId) {
        this.guestAssistMetadataId = metadataId;
    }
}
