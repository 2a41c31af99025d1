/*
 * Forwards each received broadcast to GcmIntentService under a wake lock, so handling finishes
 * before the device sleeps.
 */
package com.cyvivex.formula1;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives push messages and hands them to GcmIntentService, keeping the device awake until the
 * service has handled them.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // setClass retargets the same intent, extras included, at the service. The service must
        // call completeWakefulIntent with this intent to release the lock.
        startWakefulService(context, intent.setClass(context, GcmIntentService.class));
    }
}
