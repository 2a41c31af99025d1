/*
 * Sits between a channel's ChannelSubscribers and one caller's listener, filtering live messages
 * by category id and guarding every callback with the cancelled flag. setOwner records the
 * PubnubService, which also serves as the task's Context, and starts HistoryTask. The equals and
 * hashCode pair lets a channel's list find a subscription by value.
 */
package com.cyvivex.fanskit.tasks.subscription;

import android.content.Context;

import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.exceptions.NotificationException;
import com.cyvivex.fanskit.models.notification.Category;
import com.cyvivex.fanskit.models.notification.Message;
import com.cyvivex.fanskit.service.PubnubService;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.tasks.listeners.MessageListener;

/**
 * One listener's subscription to one notification category. It passes on the messages of its
 * category only, and, once it has an owner, loads the category's history for onMessages. Two
 * subscriptions are equal when they have the same category id and the same listener.
 */
public class CategorySubscription implements MessageListener {

    private Category category;
    private MessageListener listener;
    private PubnubService owner;
    private HistoryTask historyTask;
    private boolean cancelled;

    public CategorySubscription(Category category, MessageListener listener) {
        this.category = category;
        this.listener = listener;
    }

    /**
     * The owner's facade loads the history, which then goes to the listener's onMessages.
     */
    public void setOwner(PubnubService owner) {
        this.owner = owner;
        // Each call starts a new task, and the field keeps only the latest one, which is the only
        // one cancel reaches.
        historyTask = new HistoryTask();
        historyTask.execute(category.getId());
    }

    /**
     * After this, nothing more reaches the listener.
     */
    public void cancel() {
        // The flag is set first, so a history result that still completes is dropped by onMessages
        // or onError.
        cancelled = true;
        if (historyTask != null) {
            historyTask.cancel(false);
        }
    }

    @Override
    public void onMessage(Message message) {
        // Messages for other categories published on the shared channel are dropped here;
        // onMessages has no such filter.
        if (!cancelled && message.getNotificationCategoryId() == category.getId()) {
            listener.onMessage(message);
        }
    }

    @Override
    public void onMessages(Message[] messages) {
        if (!cancelled) {
            listener.onMessages(messages);
        }
    }

    @Override
    public void onError(NotificationException error) {
        if (!cancelled) {
            listener.onError(error);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CategorySubscription)) {
            return false;
        }
        CategorySubscription other = (CategorySubscription) o;
        // The listener is compared by identity, not by equals, so only the same listener object
        // matches.
        return category.getId() == other.category.getId() && listener == other.listener;
    }

    @Override
    public int hashCode() {
        // Uses the identity hash so that it agrees with the identity test in equals.
        return 31 * category.getId() + System.identityHashCode(listener);
    }

    private class HistoryTask extends ApiTask<Integer, Void, Message[]> {

        @Override
        protected Context getContext() {
            return owner;
        }

        @Override
        protected Message[] runInBackground(Integer... categoryId) throws ApiException {
            return api.getMessages(categoryId[0], null);
        }

        @Override
        protected void onSuccess(Message[] result) {
            // Calls the outer onMessages, so the cancelled check applies to the history too.
            onMessages(result);
        }

        @Override
        protected void handleError(ApiException ex) {
            // API failures are wrapped and go through the outer onError, under the same check.
            onError(new NotificationException(ex));
        }
    }
}
