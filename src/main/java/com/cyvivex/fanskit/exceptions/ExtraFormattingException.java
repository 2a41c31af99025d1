/*
 * Takes a message and a cause; it is an ApiException, and FormattingException narrows it.
 */
package com.cyvivex.fanskit.exceptions;

/**
 * Thrown by ExtraFormattable.doExtraFormatting when a parsed object cannot be completed.
 */
public class ExtraFormattingException extends ApiException {

    public ExtraFormattingException(String message, Throwable cause) {
        super(message, cause);
    }
}
