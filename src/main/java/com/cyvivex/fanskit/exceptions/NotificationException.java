/*
 * Extends Exception directly, so it is outside the ApiException hierarchy and has no error body.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * A realtime message could not be received or parsed.
 */
public class NotificationException extends Exception {

    public NotificationException(Throwable cause) {
        super(cause);
    }
}
