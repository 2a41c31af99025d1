/*
 * Only wraps a cause; the error body can still be attached through the inherited setter.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * The requested content does not exist (404).
 */
public class ContentNotFoundException extends ApiException {

    public ContentNotFoundException(Throwable cause) {
        super(cause);
    }
}
