/*
 * Sign-up data filled through setters; the language travels with the email, the password and the
 * mail opt-in.
 */
package com.cyvivex.fanskit.models.authentication;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-up body.
 */
public class UserCreateRequest {

    private String email;
    private String password;
    /**
     * A primitive, so it is always sent, as false when the setter is never called.
     */
    @SerializedName("receive_mail")
    private boolean receiveMail;
    private String language;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReceiveMail(boolean receiveMail) {
        this.receiveMail = receiveMail;
    }
}
