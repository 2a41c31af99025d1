/*
 * Gathers the app information, the device and the framework version into one request body. Callers
 * fill each part through its setter before the object is serialized, and a part left unset stays
 * null.
 */
package com.cyvivex.fanskit.models.analytics;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the analytics session request.
 */
public class CreateSessionPostRequest {

    @SerializedName("app_information")
    private AppInformation appInformation;
    private Device device;
    @SerializedName("framework_version")
    private String frameworkVersion;

    public void setAppInformation(AppInformation appInformation) {
        this.appInformation = appInformation;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setFrameworkVersion(String frameworkVersion) {
        this.frameworkVersion = frameworkVersion;
    }
}
