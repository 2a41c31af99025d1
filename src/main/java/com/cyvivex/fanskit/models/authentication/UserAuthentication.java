/*
 * Collects a provider's token, its name, the user id and the expiry for the server. Callers set
 * each field, and the Date kept alongside is for the app's own use.
 */
package com.cyvivex.fanskit.models.authentication;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A sign-in service's authorization of a user. The expiration date is sent as the formatted
 * "expires_at" only, so the Date itself is transient.
 */
public class UserAuthentication {

    private String token;
    private String provider;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("expires_at")
    private String expiresAt;
    /**
     * transient, so Gson neither writes nor reads it. setExpirationDate does not update expiresAt,
     * so the caller must set both to keep them in step.
     */
    private transient Date expirationDate;

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
