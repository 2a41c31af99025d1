/*
 * Adds nothing to ExtraFormattingException, so a handler for that type also catches this one.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * A value of a parsed object (e.g. a date) could not be formatted.
 */
public class FormattingException extends ExtraFormattingException {

    public FormattingException(String message, Throwable cause) {
        super(message, cause);
    }
}
