package com.cyvivex.fanskit.exceptions;

/**
 * The body of a response could not be formatted (ApiResponse.getBody).
 */
public class ApiException2 extends ApiException {

    public ApiException2(Throwable cause) {
        super(cause);
    }
}
