/*
 * Holds one thread's data: its id, the channel name, the list of messages and the order metadata.
 */
package com.cyvivex.fanskit.models.guestservice;

import com.cyvivex.fanskit.models.notification.Message;
import com.cyvivex.fanskit.models.profile.OrderHistoryResponse;

import java.util.List;

public class ThreadShowResponse {
    private String channelName;
    private int id;
    /**
     * Messages are kept as deserialized; this class does no date or other formatting on them.
     */
    private List<Message> messages;
    /**
     * Nothing in this class calls doExtraFormatting on this order, so a caller that needs its
     * formatted fields must call it.
     */
    private OrderHistoryResponse metadata;

    public String getChannelName() {
        return channelName;
    }

    public int getId() {
        return id;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public OrderHistoryResponse getMetadata() {
        return metadata;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public void setMetadata(OrderHistoryResponse metadata) {
        this.metadata = metadata;
    }
}
