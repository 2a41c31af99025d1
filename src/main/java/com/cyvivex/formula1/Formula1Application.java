/*
 * Application entry point that builds the one FansKit from an AppConfig when the process starts
 * and then registers for push messages in the background. Other classes reach that FansKit through
 * getFansKit via the FansApplication interface.
 */
package com.cyvivex.formula1;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FansKit;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class Formula1Application extends Application implements FansApplication {

    private FansKit fansKit;

    public void registerPushNotifications() {
        // Registration runs off the main thread; fansKit is already set because onCreate assigns
        // it before calling this method.
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                try {
                    String registrationId = GoogleCloudMessaging.getInstance(Formula1Application.this).register("YOUR_GCM_SENDER_ID");
                    fansKit.registerPushNotificationRegistrationId(registrationId);
                } catch (Exception ex) {
                    Log.i("REQUEST_ERROR", "Failed to register in background");
                }
                return "";
            }
        }.execute(null, null, null);
    }

    @Override
    public FansKit getFansKit() {
        return this.fansKit;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        fansKit = new FansKit(this, new AppConfig());
        registerPushNotifications();
    }
}
