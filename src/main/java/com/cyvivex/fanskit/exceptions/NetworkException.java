/*
 * Can be built from a message alone, when there is no cause, or from a cause.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * No connection, or no response from the server.
 */
public class NetworkException extends ApiException {

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
