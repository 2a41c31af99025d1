/*
 * Describes the device to the analytics request through four strings set one by one. Only
 * os_version differs from its field name in the JSON.
 */
package com.cyvivex.fanskit.models.analytics;

import com.google.gson.annotations.SerializedName;

/**
 * The device part of the analytics session request.
 */
public class Device {

    private String model;
    @SerializedName("os_version")
    private String osVersion;
    private String type;
    private String uid;

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
