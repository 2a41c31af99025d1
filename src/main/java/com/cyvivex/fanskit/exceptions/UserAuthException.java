/*
 * A subtype of AuthException, so AuthException handlers catch it as well.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * A 401 whose errors name the user: a login is required.
 */
public class UserAuthException extends AuthException {

    public UserAuthException(Throwable cause) {
        super(cause);
    }
}
