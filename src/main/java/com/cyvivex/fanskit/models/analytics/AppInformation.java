/*
 * Write-only holder that Gson turns into the app object of the request. Each setter only stores
 * its value, and any field left unset stays null.
 */
package com.cyvivex.fanskit.models.analytics;

import com.google.gson.annotations.SerializedName;

/**
 * The app part of the analytics session request.
 */
public class AppInformation {

    /**
     * Sent under the snake_case key the server reads.
     */
    @SerializedName("venue_key")
    private String venueKey;
    private String name;
    private String version;

    public void setName(String name) {
        this.name = name;
    }

    public void setVenueKey(String venueKey) {
        this.venueKey = venueKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
