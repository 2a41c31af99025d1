/*
 * Only wraps a cause and inherits the optional error body from ApiException.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * The requested content exists but is not available now.
 */
public class ContentUnavailableException extends ApiException {

    public ContentUnavailableException(Throwable cause) {
        super(cause);
    }
}
