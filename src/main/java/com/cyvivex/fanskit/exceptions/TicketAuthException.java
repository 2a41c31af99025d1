/*
 * A subtype of AuthException, so handlers for AuthException or ApiException also catch it.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * A 401 whose errors name the ticket: a scanned ticket is required.
 */
public class TicketAuthException extends AuthException {

    public TicketAuthException(Throwable cause) {
        super(cause);
    }
}
