/*
 * Holds only the channel name, read from JSON.
 */
package com.cyvivex.fanskit.models.notification;

/**
 * A realtime feed of a category: the channel its messages are published on.
 */
public class Feed {

    public String getChannel() {
        return channel;
    }

    private String channel;
}
