/*
 * Extends Exception directly, not ApiException, so it has no error body; it takes a message and a
 * cause.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * A date string could not be parsed (DateParser).
 */
public class DateParseException extends Exception {

    public DateParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
