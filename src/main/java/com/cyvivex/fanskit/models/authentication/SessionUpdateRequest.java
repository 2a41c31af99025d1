/*
 * Filled through its two setters and serialized as is; neither value is checked here.
 */
package com.cyvivex.fanskit.models.authentication;

/**
 * Log-in body for the session update: "email" and "password".
 */
public class SessionUpdateRequest {

    private String email;
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
