/*
 * Carries one code and message pair read from the server. Lombok's generated equals and hashCode
 * compare both fields, so two errors with the same code and text are equal.
 */
package com.cyvivex.fanskit.models;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

/**
 * One error the server reports for a parameter, e.g. {"code": "invalid", "message": "..."}.
 * Serializable because ErrorResponse travels inside a stored ApiException.
 */
@EqualsAndHashCode
public class ParameterError implements Serializable {

    private String code;

    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
