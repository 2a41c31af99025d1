/*
 * Only wraps a cause; the error body can be attached afterward.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * The password parameter was rejected as invalid.
 */
public class InvalidPasswordException extends ApiException {

    public InvalidPasswordException(Throwable cause) {
        super(cause);
    }
}
