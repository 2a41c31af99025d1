/*
 * Request body for updating the user's device: push token, push type and location. Gson serializes
 * it under the push_token, push_type, longitude and latitude keys. Coordinates are kept as
 * strings, so they are sent exactly as the caller formats them.
 */
package com.cyvivex.fanskit.models.pushNotification;

import com.google.gson.annotations.SerializedName;

public class UserDeviceUpdateRequest {

    @SerializedName("push_token")
    private String deviceToken;
    @SerializedName("push_type")
    private String pushType;
    @SerializedName("longitude")
    private String userLongitude;
    @SerializedName("latitude")
    private String userLatitude;

    /**
     * Longitude comes before latitude in the parameter list, so callers must pass the coordinates
     * in that order to avoid swapping them.
     */
    public UserDeviceUpdateRequest(String deviceToken, String pushType, String userLongitude, String userLatitude) {
        this.deviceToken = deviceToken;
        this.pushType = pushType;
        this.userLongitude = userLongitude;
        this.userLatitude = userLatitude;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getPushType() {
        return pushType;
    }

    public String getUserLatitude() {
        return userLatitude;
    }

    public String getUserLongitude() {
        return userLongitude;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setUserLatitude(String userLatitude) {
        this.userLatitude = userLatitude;
    }

    public void setUserLongitude(String userLongitude) {
        this.userLongitude = userLongitude;
    }
}
