/*
 * Wraps a cause; TicketAuthException and UserAuthException narrow it further.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * The server refused the request as unauthorized (401/403).
 */
public class AuthException extends ApiException {

    public AuthException(Throwable cause) {
        super(cause);
    }
}
