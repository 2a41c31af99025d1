/*
 * Body asking for a password reset for the given email.
 */
package com.cyvivex.fanskit.models.authentication;

public class PasswordResetRequest {

    private String email;

    public PasswordResetRequest(String email) {
        this.email = email;
    }
}
