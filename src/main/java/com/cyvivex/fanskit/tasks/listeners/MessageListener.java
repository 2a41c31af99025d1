/*
 * Callback contract implemented by both CategorySubscription and ChannelSubscribers, so that
 * either can stand in for the other and pass calls down the chain.
 */
package com.cyvivex.fanskit.tasks.listeners;

import com.cyvivex.fanskit.exceptions.NotificationException;
import com.cyvivex.fanskit.models.notification.Message;

/**
 * Receiver of realtime notification messages. All three are called on the main thread.
 */
public interface MessageListener {

    /**
     * A new message published on a subscribed channel.
     */
    void onMessage(Message message);

    /**
     * The history of a subscribed category, delivered once after subscribing.
     */
    void onMessages(Message[] messages);

    /**
     * A failure, such as a failed history load, reported in place of messages.
     */
    void onError(NotificationException error);
}
