/*
 * Holds the subscriptions of one realtime channel and fans each callback out to all of them.
 * Lookups rely on CategorySubscription's equals, so a new subscription with the same category and
 * listener finds the stored one.
 */
package com.cyvivex.fanskit.tasks.subscription;

import com.cyvivex.fanskit.exceptions.NotificationException;
import com.cyvivex.fanskit.models.notification.Message;
import com.cyvivex.fanskit.tasks.listeners.MessageListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The listener of one realtime channel: passes what arrives on to every subscription of the
 * channel.
 */
public class ChannelSubscribers implements MessageListener {

    private List<MessageListener> subscribers = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so changes made through it affect who is called.
     */
    public List<MessageListener> getSubscribers() {
        return subscribers;
    }

    public boolean hasSubscription(CategorySubscription subscription) {
        return subscribers.contains(subscription);
    }

    public void addSubscription(CategorySubscription subscription) {
        // Adds without a duplicate check; an equal subscription added twice would be called twice.
        subscribers.add(subscription);
    }

    /**
     * Returns the stored subscription equal to the given one, or null if there is none.
     */
    public MessageListener removeSubscription(CategorySubscription subscription) {
        // Returns the stored instance rather than the argument, since the two are equal but may be
        // different objects.
        int index = subscribers.indexOf(subscription);
        return index < 0 ? null : subscribers.remove(index);
    }

    public boolean isEmpty() {
        return subscribers.isEmpty();
    }

    // Copies, because a listener may unsubscribe while being called

    @Override
    public void onMessage(Message message) {
        for (MessageListener subscriber : new ArrayList<>(subscribers)) {
            subscriber.onMessage(message);
        }
    }

    @Override
    public void onMessages(Message[] messages) {
        for (MessageListener subscriber : new ArrayList<>(subscribers)) {
            subscriber.onMessages(messages);
        }
    }

    @Override
    public void onError(NotificationException error) {
        for (MessageListener subscriber : new ArrayList<>(subscribers)) {
            subscriber.onError(error);
        }
    }
}
