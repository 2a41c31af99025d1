// Plain stand-in for GCM (push service, not served): registration hands back a device token; messages carry their type in "message_type".
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private static GoogleCloudMessaging instance;

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * Only the first sender id keys the token and no network call is made, so this never throws
     * IOException, unlike GCM, whose register blocks on the network and can fail.
     */
    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IllegalArgumentException("No senderIds");
        }
        // One token per install and sender, kept like the real client keeps it.
        String key = "registration_id_" + senderIds[0];
        android.content.SharedPreferences preferences = context.getSharedPreferences("gcm-stand-in", Context.MODE_PRIVATE);
        String token = preferences.getString(key, null);
        if (token == null) {
            token = context.getPackageName() + ":" + UUID.randomUUID();
            preferences.edit().putString(key, token).apply();
        }
        return token;
    }

    public String getMessageType(Intent intent) {
        if (!"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()) && intent.getAction() != null) {
            return null;
        }
        String messageType = intent.getStringExtra("message_type");
        return messageType != null ? messageType : MESSAGE_TYPE_MESSAGE;
    }
}
