// Plain stand-in for the Facebook SDK 3 session (sign-in service): a session opened by the stand-in login for a stand-in user.
package com.facebook;

import com.facebook.model.GraphUser;

import java.util.Date;

public class Session {
    private static Session activeSession;

    private final String accessToken;
    private final Date expirationDate;
    private final GraphUser user;
    /**
     * Opened as soon as built here; in Facebook SDK 3 a new session stays unopened until it is
     * opened for read or publish.
     */
    private boolean opened = true;

    public Session(String accessToken, Date expirationDate, GraphUser user) {
        this.accessToken = accessToken;
        this.expirationDate = expirationDate;
        this.user = user;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public boolean isOpened() {
        return opened;
    }

    public void closeAndClearTokenInformation() {
        opened = false;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    GraphUser getUser() {
        return user;
    }
}
