/*
 * Wraps Notification.Builder.build so that services build their notifications through one method.
 */
package com.cyvivex.fanskit.util;

import android.app.Notification;

/**
 * Notification helpers for the app's services.
 */
public class NotificationUtils {

    /**
     * Builds the notification the builder describes.
     */
    public static Notification buildNotification(Notification.Builder builder) {
        return builder.build();
    }
}
