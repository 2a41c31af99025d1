package com.cyvivex.fanskit.endpoints;

import com.cyvivex.fanskit.models.pushNotification.UserDeviceUpdateRequest;
import com.cyvivex.fanskit.network.ApiRequest;
import com.google.gson.Gson;

/**
 * Used for updating the device for push notifications
 */
public class DeviceEndpoints extends ApiRequest{

    /**
     * Every method here is static, so this constructor only satisfies ApiRequest with zero and
     * nulls.
     */
    protected DeviceEndpoints() {
        super(0, null, null, null, null);
    }

    /**
     * Update the user device for push notifications to be sent via server
     * @param deviceUpdate the user device fields that need to be updated
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest updateUserDevice(UserDeviceUpdateRequest deviceUpdate) {
        // No response model class is given. Gson leaves out null fields, so unset device fields
        // are not sent.
        return ApiRequest.patch("api/user_devices", null, new Gson().toJsonTree(deviceUpdate).toString());
    }
}
