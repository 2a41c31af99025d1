/*
 * Queues analytics events in memory and posts them to the API in batches once an analytics session
 * exists. init builds the single instance. Its constructor reads ANDROID_ID, subscribes to
 * EventManager and SessionManager, and asks for a session, asking again whenever the current event
 * id or the user id changes. track appends an event and calls resumeIfNeeded. That method either
 * starts a session request, if none is in flight, or posts a flush on the main looper 30 seconds
 * later. flushEvents sends the whole list. On success it drops the sent prefix and schedules
 * another flush if newer events arrived meanwhile.
 */
package com.cyvivex.fanskit.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.cyvivex.fanskit.AppCustomizer;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.models.AnalyticsEvent;
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.models.event.Event;
import com.cyvivex.fanskit.network.ApiRequest;
import com.cyvivex.fanskit.network.RequestManager;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.network.handling.ResponseCallback;
import com.cyvivex.fanskit.network.handling.RetryingRequestTask;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnalyticsManager {

    private static final String TAG = AnalyticsManager.class.getName();

    /**
     * Null until init runs; getInstance, logEvent and the click listener use it without a null
     * check.
     */
    private static AnalyticsManager instance;

    private final String deviceId;
    private Context context;
    private AppCustomizer config;
    private RequestManager requestQueue;

    /**
     * Event id the last session request was made for; the event listener compares it with the new
     * id, using 0 for no event.
     */
    private int lastEventId;
    private String userId;
    private boolean authenticated;
    /**
     * True from scheduleFlush until a batch response arrives, so only one flush is outstanding.
     */
    private boolean pendingFlush;
    /**
     * True while a session request is in flight, so resumeIfNeeded does not start a second one.
     */
    private boolean pendingSession;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<AnalyticsEvent> events = new ArrayList<>();
    /**
     * Size of the list when the last batch was sent, used to drop exactly those events on success.
     */
    private int sendCount;

    private AnalyticsManager(Context context, RequestManager requestQueue, AppCustomizer config) {
        userId = "";

        this.context = context.getApplicationContext();
        this.requestQueue = requestQueue;
        this.config = config;
        deviceId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Listeners are registered before the first request; fetchSession does nothing if there is
        // no current event yet.
        registerListeners();
        fetchSession();
    }

    public static AnalyticsManager getInstance() {
        return instance;
    }

    public static void init(Context context, RequestManager requestQueue, AppCustomizer config) {
        // Only the first call has effect; later arguments are ignored.
        if (instance == null) {
            instance = new AnalyticsManager(context, requestQueue, config);
        }
    }

    public static void logEvent(String type, String sourceId, Map<String, String> options) {
        AnalyticsEvent event = new AnalyticsEvent(type, sourceId, options);
        AnalyticsManager.getInstance().track(event);
    }

    private void registerListeners() {
        EventManager.getInstance().addListener(new EventManager.EventChangeListener() {
            @Override
            public void onEventChanged(Event event) {
                int eventId = 0;
                // A null event counts as id 0, so going from event 7 to no event differs from
                // lastEventId and calls fetchSession.
                if(event != null) {
                    eventId = event.getId();
                }
                if(lastEventId != eventId) {
                    fetchSession();
                }
            }
        });

        SessionManager.getInstance().addSessionListener(new SessionManager.SessionListener() {
            @Override
            public void onSessionChanged(Session session) {
                // A null session or null user id counts as "", so a change from "abc" to logged
                // out triggers a new session request.
                String userId = "";
                if(session != null && session.getUserId() != null) {
                    userId = session.getUserId();
                }
                if(!userId.equals(AnalyticsManager.this.userId)) {
                    // User ID has changed
                    fetchSession();
                }
            }
        });
    }

    private void fetchSession() {
        Event event = EventManager.getInstance().getCurrentEvent();
        if(event != null) {
            lastEventId = event.getId();
            userId = SessionManager.getInstance().getSession() == null ? "" : SessionManager.getInstance().getSession().getUserId();
            pendingSession = true;

            requestQueue.execute(ApiRequest.createSession(deviceId, config, context), new RetryingRequestTask(this, requestQueue) {
                @Override
                public void deliver(ApiResponse response) {
                    // Cleared before authenticated is set, so a failed response lets the next
                    // track call request a session again.
                    pendingSession = false;
                    authenticated = response.isSuccessful();
                    if(authenticated) {
                        resumeIfNeeded();
                    }
                }
            });
        }
    }

    private void flushEvents() {
        // track only appends, so events added during the request sit at indices from sendCount on.
        sendCount = events.size();

        requestQueue.execute(ApiRequest.createEventBatch(events), new ResponseCallback() {
            @Override
            public Object getTarget() {
                return AnalyticsManager.this;
            }

            @Override
            public void deliver(ApiResponse response) {
                // On a failed response the events stay queued and are sent again when the next
                // track call schedules a flush.
                pendingFlush = false;
                if(response.isSuccessful()) {
                    // Keep only the events logged after this batch was sent
                    events = new ArrayList<>(events.subList(sendCount, events.size()));
                    if(events.size() != 0) {
                        scheduleFlush();
                    }
                }
            }

            @Override
            public void handleResponse(ApiResponse response) {
                deliver(response);
            }
        });
    }

    private void scheduleFlush() {
        // Set before posting so that track calls during the wait do not post extra runnables.
        pendingFlush = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                flushEvents();
            }
        }, 30000);
    }

    private void resumeIfNeeded() {
        // Without a session, events only accumulate; a request is started unless one is in flight.
        // With a session, a flush is scheduled if none is pending and events exist.
        if(!authenticated) {
            if(!pendingSession) {
                fetchSession();
            }
        }
        else if(!pendingFlush && !events.isEmpty()) {
            scheduleFlush();
        }
    }

    public void track(AnalyticsEvent event) {
        // properties is built only for the debug log line; the event itself is queued unchanged.
        JsonObject properties = new JsonObject();
        properties.add("options", new com.google.gson.Gson().toJsonTree(event.getOptions()));
        Log.d(TAG, "Event Logged: " + event.getType() +" " + event.getSourceId() + " " + properties.toString());
        events.add(event);
        resumeIfNeeded();
    }


}
