/*
 * Only wraps a cause; the error body can be attached afterward.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * No user is known for the given credentials.
 */
public class UserNotFoundException extends ApiException {

    public UserNotFoundException(Throwable cause) {
        super(cause);
    }
}
