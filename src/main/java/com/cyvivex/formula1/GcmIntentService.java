/*
 * Handles incoming push intents on a worker thread: it reads the message type, logs deleted and
 * send-error notices, and forwards the extras of regular messages to the app's FansKit.
 */
package com.cyvivex.formula1;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cyvivex.fanskit.FansApplication;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {

    public GcmIntentService() {
        super("GcmIntentService");
    }

    /**
     * Reaches FansKit through the application object, which must implement FansApplication as
     * Formula1Application does.
     */
    private void notifyPushReceived(Bundle extras) {
        ((FansApplication) getApplication()).getFansKit().notifyPushNotificationReceived(extras, true);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();

        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        String messageType = gcm.getMessageType(intent);

        // Intents with empty extras skip all three branches, as do message types other than the
        // three checked.
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                Log.i("GcmIntentServe", "MESSAGE DELETED");
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                Log.i("GcmIntentServe", "Send Error");
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                // Post notification of received message.
                Log.i("GcmIntentServe", "Completed work");
                notifyPushReceived(extras);
            }
        }
        // Runs on every path, so the receiver's wakeful hand-off is completed even when nothing
        // was forwarded.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
