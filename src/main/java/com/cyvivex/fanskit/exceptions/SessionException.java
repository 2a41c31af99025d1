/*
 * Only wraps a cause; the error body can be attached afterward.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * The server's errors name the session: it has to be created again.
 */
public class SessionException extends ApiException {

    public SessionException(Throwable cause) {
        super(cause);
    }
}
