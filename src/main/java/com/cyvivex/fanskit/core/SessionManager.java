package com.cyvivex.fanskit.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.network.RequestManager;
import com.cyvivex.fanskit.endpoints.AuthEndpoints;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.network.handling.RequestTask;
import com.cyvivex.fanskit.network.handling.RetryingRequestTask;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Singleton holding the API session. It creates a guest session when none is stored, and queues
 * requests that wait for one.
 */
public class SessionManager {
    private static SessionManager instance;
    /**
     * Static, so queued callbacks are shared by every instance.
     */
    private static List<RequestTask> pendingCallbacks = new ArrayList();
    private RequestManager apiClient;
    private SharedPreferences preferences;
    private Session session;
    private boolean loading;
    private boolean refreshing;
    private String androidId;
    private String appKey;
    private Set<SessionListener> sessionListeners = new HashSet();

    public static SessionManager getInstance() {
        return instance;
    }

    public static void init(Context context, RequestManager apiClient, String appKey) {
        if(instance == null) {
            instance = new SessionManager(context, apiClient, appKey);
        }

    }

    private static void notifyPendingCallbacks(boolean guestSessionLoaded) {
        if(pendingCallbacks.size() > 0) {
            List callbacks = pendingCallbacks;
            // Swaps in a new list before dispatching, so callbacks queued during dispatch wait for
            // the next session load.
            pendingCallbacks = new ArrayList();
            RequestTask.dispatchAll(callbacks, guestSessionLoaded);
        }

    }

    private void createGuestSession() {
        // Guards addPendingCallback against starting a second guest-session request while one is
        // in flight.
        this.loading = true;
        this.apiClient.execute(AuthEndpoints.createSession(this.androidId, this.appKey), new RetryingRequestTask(this, this.apiClient) {
            @Override
            public void deliver(ApiResponse response) {
                SessionManager.this.loading = false;
                Session guestSession = null;
                if(response.isSuccessful()) {
                    try {
                        guestSession = (Session)response.getBody();
                    } catch (ApiException exception) {
                        exception.printStackTrace();
                    }
                }

                // On failure the session is set to null and waiting callbacks are told no session
                // was loaded.
                SessionManager.this.setSession(guestSession);
                SessionManager.notifyPendingCallbacks(guestSession != null);
            }
        });
    }

    private SessionManager(Context context, RequestManager apiClient, String appKey) {
        this.apiClient = apiClient;
        this.preferences = context.getSharedPreferences("fansKitPrefs", Context.MODE_PRIVATE);
        String sessionStr = this.preferences.getString("session", (String)null);
        this.appKey = appKey;
        // The device's Settings.Secure ANDROID_ID, sent when creating a guest session.
        this.androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        if(sessionStr != null) {
            this.session = (new Gson()).fromJson(sessionStr, Session.class);
            // Runs synchronously inside the constructor, before any listener can be added.
            this.notifySessionListeners();
        } else {
            this.createGuestSession();
        }

    }

    private void notifySessionListeners() {
        // Iterates a snapshot so listeners may change the set during the callback.
        HashSet tmpListeners = new HashSet();
        tmpListeners.addAll(this.sessionListeners);
        Iterator iterator = tmpListeners.iterator();

        while(iterator.hasNext()) {
            SessionManager.SessionListener listener = (SessionManager.SessionListener)iterator.next();
            listener.onSessionChanged(this.session);
        }

    }

    public void addSessionListener(SessionManager.SessionListener listener) {
        this.sessionListeners.add(listener);
    }

    public void refreshSession(final SessionManager.SessionResultListener listener) {
        // Calls made while a refresh is running are dropped, and their listener is never called.
        if(!this.refreshing) {
            this.refreshing = true;
            this.apiClient.execute(AuthEndpoints.getSessions(), new RetryingRequestTask(this, this.apiClient) {
                @Override
                public void deliver(ApiResponse response) {
                    if(response.isSuccessful()) {
                        SessionManager.this.setSession(new Session());
                    }

                    if(listener != null) {
                        listener.onResult(response);
                    }

                    // Cleared only after the listener has run.
                    SessionManager.this.refreshing = false;
                }
            });
        }

    }

    public void addPendingCallback(RequestTask callback) {
        // Queues the callback first so the session result always reaches it.
        pendingCallbacks.add(callback);
        if(!this.loading) {
            this.createGuestSession();
        }

    }

    public void setSession(Session newSession) {
        // Acts only on a real change: null to non-null, or unequal sessions.
        if(this.session == null?newSession != null:!this.session.equals(newSession)) {
            this.session = newSession;
            // Listeners run before the session is persisted. ProductCache clears all its caches
            // here.
            this.notifySessionListeners();
            SharedPreferences.Editor edit = this.preferences.edit();
            // A null session is stored as the JSON text "null".
            edit.putString("session", (new Gson()).toJson(newSession));
            edit.apply();
            // Cancels in-flight requests sent under the previous session.
            this.apiClient.cancelAll();
        }

    }

    public Session getSession() {
        return this.session;
    }

    public boolean isLoggedIn() {
        // Requires a session with a non-null, empty omniauth error array and a user id.
        return this.session != null && this.session.getOmniauthErrors() != null && this.session.getOmniauthErrors().length == 0 && this.session.getUserId() != null;
    }

    public String getAndroidId() {
        return this.androidId;
    }

    public interface SessionListener {
        void onSessionChanged(Session session);
    }

    public interface SessionResultListener {
        void onResult(ApiResponse response);
    }
}
