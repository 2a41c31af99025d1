package com.cyvivex.fanskit.models.pushNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvivex.fanskit.FansApplication;

/**
 * Broadcast receiver that passes each incoming push intent to the app's push notification manager.
 */
public class PushNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The cast requires the application class to be FansApplication, or a ClassCastException
        // is thrown.
        FansApplication fansApplication = ((FansApplication) context.getApplicationContext());
        fansApplication.getFansKit().getPushNotificationManager().handlePushIntent(intent);
    }
}
