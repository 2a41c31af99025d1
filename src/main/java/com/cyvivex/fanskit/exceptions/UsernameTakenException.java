/*
 * Only wraps a cause; the error body can be attached afterward.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * The username parameter already exists.
 */
public class UsernameTakenException extends ApiException {

    public UsernameTakenException(Throwable cause) {
        super(cause);
    }
}
