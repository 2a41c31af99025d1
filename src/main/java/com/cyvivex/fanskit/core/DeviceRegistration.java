package com.cyvivex.fanskit.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.ExtraParameter;
import com.cyvivex.fanskit.models.pushNotification.UserDeviceUpdateRequest;
import com.cyvivex.fanskit.network.RequestManager;
import com.cyvivex.fanskit.endpoints.DeviceEndpoints;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.network.handling.RetryingRequestTask;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRegistration {
    private RequestManager apiClient;
    private Context context;
    private FansKit fansKit;

    public DeviceRegistration(Context context, RequestManager apiClient, FansKit fansKit) {
        this.context = context;
        this.apiClient = apiClient;
        this.fansKit = fansKit;
    }

    /**
     * Registration data lives in its own "RegistrationId" file, separate from "fansKitPrefs".
     */
    private SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("RegistrationId", Context.MODE_PRIVATE);
    }

    /**
     * Fanskit pushes carry their action JSON under the "a" key.
     */
    public static boolean isFanskitMessage(Bundle data) {
        return data != null && data.getString("a") != null;
    }

    /**
     * Expects {"t": type, "e": extras}. A missing "t" or "e" throws JSONException and falls back
     * to the home action.
     */
    public static Action parseAction(Bundle data) {
        Action action = new Action("home", (Bundle)null);

        try {
            if(data.getString("a") == null) {
                throw new JSONException("No action entry");
            }
            JSONObject json = new JSONObject(data.getString("a"));
            String type = json.getString("t");
            Gson gson = new Gson();
            ExtraParameter param = gson.fromJson(json.getJSONObject("e").toString(), ExtraParameter.class);
            return type != null?new Action(type, param):action;
        } catch (JSONException exception) {
            if(data.getString("a") != null) {
                Log.w("RegisterDevice", "Unknown action " + data.getString("a") + " received.");
            } else {
                Log.w("RegisterDevice", "None Fanskit PushNotification received");
            }

            return action;
        }
    }

    private void storeRegistrationId(Context context, String regId) {
        SharedPreferences prefs = this.getPrefs(context);
        int appVersion = getAppVersion(context);
        Log.i("RegisterDevice", "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        // Stores the version code with the id so an app update invalidates the registration.
        editor.putInt("appVersion", appVersion);
        editor.apply();
    }

    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException exception) {
            // The app's own package is always installed, so this is not expected; it is rethrown
            // unchecked.
            throw new RuntimeException("Could not get package name: " + exception);
        }
    }

    public String getRegistrationId() {
        SharedPreferences prefs = this.getPrefs(this.context);
        String registrationId = prefs.getString("registration_id", "");
        if(registrationId.isEmpty()) {
            Log.i("RegisterDevice", "Registration not found.");
            return null;
        } else {
            // Integer.MIN_VALUE as the default means a missing version never matches, so null is
            // returned.
            int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
            if(registeredVersion != getAppVersion(this.context)) {
                Log.i("RegisterDevice", "App version changed.");
                return null;
            } else {
                return registrationId;
            }
        }
    }

    public void handlePushIntent(Intent data) {
        // The push "title" extra becomes the notification body; the notification title comes from
        // the customizer.
        String message = data.getExtras().getString("title");
        NotificationManager mNotificationManager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);

        data.setClassName(this.context, FansMainActivity.class.getName());
        // Required when starting an activity from a non-activity context.
        data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // So the reused PendingIntent (request code 0) carries this push's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, data, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification mBuilder = new Notification.Builder(this.context)
                .setContentIntent(pendingIntent)
                .setSmallIcon(FanskitResourceIds.DrawableIds.fe_push_notification_icon)
                .setContentTitle(this.fansKit.getFansAppCustomizer().getPushNotificationTitle(this.context))
                .setContentText(message)
                .setAutoCancel(true)
                .getNotification();

        // A fixed id of 1, so each push replaces the previous notification.
        mNotificationManager.notify(1, mBuilder);
    }

    public void register(String registrationId) {
        // Stored locally before the server call, so the id persists even if the upload fails.
        this.storeRegistrationId(this.context, registrationId);
        UserDeviceUpdateRequest udu = new UserDeviceUpdateRequest(registrationId, "android", null, null);
        this.apiClient.execute(DeviceEndpoints.updateUserDevice(udu), new RetryingRequestTask(this.context, this.apiClient) {
            @Override
            public void deliver(ApiResponse response) {
                if(response.isSuccessful()) {
                    Log.i("RegisterDevice", "Device registered successfully in FEServer");
                }

            }
        });
    }

    public boolean isPlayServicesAvailable() {
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.context);

        return result == ConnectionResult.SUCCESS;
    }

    public boolean hasPushAction(Bundle data) {
        // Unlike isFanskitMessage, accepts an "a" value of any type.
        return data.get("a") != null;
    }
}
