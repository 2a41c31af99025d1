/*
 * Request body for creating a session. Callers fill the device uid, email, password and venue key
 * through setters, and Gson maps the fields, with device_uid and venue_key renamed, next to a
 * flags value fixed at construction.
 */
package com.cyvivex.fanskit.serialization.model.authentication;

import com.google.gson.annotations.SerializedName;

public class SessionCreateRequest
{
    @SerializedName( "device_uid" )
    private String deviceUid;
    private String email;
    /**
     * Set only in the constructor and with no setter, so every instance carries the same flags
     * string.
     */
    private final String flags;
    private String password;
    @SerializedName( "venue_key" )
    private String venueKey;

    public SessionCreateRequest()
    {
        flags = "interactive_v2";
    }

    public String getDeviceUid()
    {
        return deviceUid;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFlags()
    {
        return "interactive_v2";
    }

    public String getPassword()
    {
        return password;
    }

    public String getVenueKey()
    {
        return venueKey;
    }

    public void setDeviceUid( String deviceUid )
    {
        this.deviceUid = deviceUid;
    }

    public void setEmail( String email )
    {
        this.email = email;
    }

    public void setPassword( String password )
    {
        this.password = password;
    }

    public void setVenueKey( String venueKey )
    {
        this.venueKey = venueKey;
    }
}
