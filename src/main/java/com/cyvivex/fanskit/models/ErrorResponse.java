/*
 * Gson model of an error body whose "errors" object maps a parameter name to an array of
 * ParameterError entries. Its helpers tell whether a given key, or a given code under that key, is
 * present. The UNAUTHORIZED_ERROR_ constants are keys to look up in that map.
 */
package com.cyvivex.fanskit.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class ErrorResponse implements Serializable {

    public static final String UNAUTHORIZED_ERROR_EVENT_KEY = "event";

    public static final String UNAUTHORIZED_ERROR_PASSWORD_KEY = "password";

    public static final String UNAUTHORIZED_ERROR_SESSION_KEY = "session";

    public static final String UNAUTHORIZED_ERROR_TICKET_KEY = "ticket";

    public static final String UNAUTHORIZED_ERROR_USERNAME_KEY = "username";

    public static final String UNAUTHORIZED_ERROR_USER_KEY = "user";

    @SerializedName("errors")
    private Map<String, ParameterError[]> errorsMap;

    /**
     * Returns false when the body carried no "errors" object, so callers need no null check of
     * their own.
     */
    public boolean errorsMapContainsKey(String errorKey) {
        return errorsMap != null && errorsMap.containsKey(errorKey);
    }

    public Map<String, ParameterError[]> getErrorsMap() {
        return errorsMap;
    }

    /**
     * Scans the array under errorKey and returns true at the first code equal to errorCode. For
     * example, errors {"password": [{code "x"}]} gives true for ("password", "x") and false for
     * ("user", "x"), because that key is absent.
     */
    public boolean parameterErrorContainsCode(String errorKey, String errorCode) {
        if (errorsMapContainsKey(errorKey)) {
            ParameterError[] parameterErrors = errorsMap.get(errorKey);

            for (ParameterError parameterError : parameterErrors) {
                if (parameterError.getCode().equals(errorCode)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    public void setErrorsMap(Map<String, ParameterError[]> errorsMap) {
        this.errorsMap = errorsMap;
    }
}
