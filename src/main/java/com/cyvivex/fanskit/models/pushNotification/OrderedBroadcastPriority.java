/*
 * Receiver priority constants; Android delivers ordered broadcasts to higher priorities first.
 */
package com.cyvivex.fanskit.models.pushNotification;

public interface OrderedBroadcastPriority {
    int PROXIMITY_SERVICE_RECEIVER_PRIORITY   = 0;
    int FANS_MAIN_ACTIVITY_RECEIVER_PRIORITY  = 5;
    int GUEST_ASSIST_RECEIVER_PRIORITY        = 10;
}
