// Plain stand-in for the social-login helper (sign-in service): a login that opens a session for a stand-in user, or is cancelled.
package com.socialkit.facebook.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.socialkit.facebook.session.listeners.PermissionListener;
import com.socialkit.facebook.session.listeners.SessionListener;

import java.util.Date;

public class UiHelper {
    private static FacebookSettings settings;
    // What the stand-in login does next: accept (the user signs in) or cancel.
    private static boolean acceptLogin = true;
    private static String userId = "10000001";
    private static String userName = "Stand-in User";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;

    private UiHelper(Activity activity) {
        this.activity = activity;
    }

    public static void init(FacebookSettings facebookSettings) {
        settings = facebookSettings;
    }

    public static UiHelper create(Activity activity) {
        return new UiHelper(activity);
    }

    /** Chooses whether the next stand-in logins sign in (as the given user) or are cancelled. */
    public static void setStandInLogin(boolean accept, String id, String name) {
        acceptLogin = accept;
        userId = id;
        userName = name;
    }

    public Session getSession() {
        return Session.getActiveSession();
    }

    /** Logs in with the configured permissions; the listener hears of the opened session, or of the cancel. */
    public void addPermissionListener(final PermissionListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    return;
                }
                if (!acceptLogin) {
                    listener.onFail("Login cancelled");
                    return;
                }
                openSession();
                listener.onSessionStateChanged();
            }
        });
    }

    /** Reports the state of the current session to the listener. */
    public void addSessionListener(final SessionListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    return;
                }
                Session session = Session.getActiveSession();
                if (session == null) {
                    listener.onSessionUnknown();
                } else if (session.isOpened()) {
                    listener.onSessionOpened();
                } else {
                    listener.onSessionClosed();
                }
            }
        });
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        activity = null;
    }

    private static void openSession() {
        final String id = userId;
        final String name = userName;
        GraphUser user = new GraphUser() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getName() {
                return name;
            }
        };
        String token = "stand-in-token-" + (settings != null ? settings.getAppId() : "") + "-" + id;
        Session.setActiveSession(new Session(token, new Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000), user));
    }
}
