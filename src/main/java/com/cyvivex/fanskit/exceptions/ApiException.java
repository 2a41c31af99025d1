/*
 * Adds an optional ErrorResponse to the usual message and cause; catching this type catches every
 * API failure subtype.
 */
package com.cyvivex.fanskit.exceptions;

import com.cyvivex.fanskit.models.ErrorResponse;

/**
 * Base of the API failures. FansApiService.translateError attaches the parsed error body of the
 * server's reply, when there is one.
 */
public class ApiException extends Exception {

    /**
     * Stays null until setErrorResponse is called; no constructor sets it.
     */
    private ErrorResponse errorResponse;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }
}
