/*
 * Only wraps a cause, the formatting failure; the error body is inherited.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * The body of a response could not be formatted (ApiResponse.getBody).
 */
public class InvalidResponseException extends ApiException {

    public InvalidResponseException(Throwable cause) {
        super(cause);
    }
}
