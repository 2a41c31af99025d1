/*
 * Analytics record that Gson serializes with the short keys "src", "opt", "time" and "uid". The
 * constructor stamps the creation time in milliseconds and takes the user id from SessionManager's
 * current session, so the event records who was signed in when it was built.
 */
package com.cyvivex.fanskit.models;

import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.models.authentication.Session;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AnalyticsEvent {

    private final String type;

    @SerializedName("src")
    private final String sourceId;

    @SerializedName("opt")
    private final Map<String, String> optionsMap;

    @SerializedName("time")
    private final long timestamp;

    @SerializedName("uid")
    private String userId;

    /**
     * When there is no active session, userId stays null.
     */
    public AnalyticsEvent(String type, String sourceId, Map<String, String> optionsMap) {
        this.type = type;
        this.sourceId = sourceId;
        this.optionsMap = optionsMap;
        this.timestamp = System.currentTimeMillis();

        Session session = SessionManager.getInstance().getSession();
        if (session != null) {
            this.userId = session.getUserId();
        }
    }

    public Map<String, String> getOptions() {
        return optionsMap;
    }

    public String getSourceId() {
        return sourceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }
}
