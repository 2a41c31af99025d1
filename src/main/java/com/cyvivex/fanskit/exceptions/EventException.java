/*
 * An ApiException subtype that only wraps a cause; the error body can be attached afterward.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * The server's errors name the event: it is no longer available.
 */
public class EventException extends ApiException {

    public EventException(Throwable cause) {
        super(cause);
    }
}
