/*
 * Persists quiz attempts per game item in a private SharedPreferences file, keyed by the item id
 * as a string, with Gson JSON as values. An event_id entry ties all saved progress to one event:
 * saving and loading first compare it with EventManager's current event and wipe every entry when
 * it differs. Loading also discards progress saved under a user id other than the session's.
 */
package com.cyvivex.fanskit.models.interactive.attempt;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.models.interactive.Item;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class AttemptDataHelper {

    private static final String TAG = AttemptDataHelper.class.getSimpleName();

    private static final String KEY_LAST_SAVED_EVENT_ID = "event_id";
    private static final String SHARED_PREFERENCES_KEY_QUIZ_ATTEMPT = "quizAttempt";

    private Item gameItem;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Stays null when there is no session or user id, and is stored as the attempt's user id.
     */
    private String sessionUserId;

    public AttemptDataHelper(Context context, Item gameItem) {
        this.gameItem = gameItem;
        sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_KEY_QUIZ_ATTEMPT, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        Session session = SessionManager.getInstance().getSession();
        if (session != null && session.getUserId() != null) {
            sessionUserId = session.getUserId();
        }
    }

    private void clearQuizProgress() {
        editor.clear().apply();
    }

    /**
     * Updates the Event ID on the device. If the event ID has changed, clears all saved quiz progress
     * @return true, if quiz progress was cleared, false otherwise
     */
    private boolean updateCurrentEvent() {
        int lastEventId = sharedPreferences.getInt(KEY_LAST_SAVED_EVENT_ID, 0);
        int currentEventId = EventManager.getInstance().getCurrentEvent().getId();
        if (lastEventId != currentEventId) {
            // Clearing runs before the new id is written so the event id survives the wipe, which
            // removes every game item's progress, not only this one.
            clearQuizProgress();
            editor.putInt(KEY_LAST_SAVED_EVENT_ID, currentEventId).apply();
            return true;
        }
        return false;
    }

    public AttemptData loadQuizProgress() {
        AttemptData attemptData = null;
        if (!updateCurrentEvent()) { //only load progress saved for the current event
            String quizAttemptString = sharedPreferences.getString(String.valueOf(gameItem.getId()), null);
            if (quizAttemptString == null) {
                Log.w(TAG, "Unable to load in progress Quiz for GameItemId: " + gameItem.getId());
                return null;
            } else {
                Gson gson = new Gson();
                try {
                    // AttemptData has no no-argument constructor, so Gson fills fields directly
                    // and the score read back is the stored one, not recomputed.
                    attemptData = gson.fromJson(quizAttemptString, AttemptData.class);
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, "Unable to load in progress Quiz for GameItemId: ", e);
                    return null;
                }
                // Null-safe user comparison: a stored null user matches only a null session user.
                // A mismatch clears all saved progress and returns null.
                if (attemptData.getUserId() == null ? sessionUserId != null : !attemptData.getUserId().equals(sessionUserId)) {
                    clearQuizProgress();
                    return null;
                }
            }
        }
        return attemptData;
    }

    public void removeQuizProgress(int gameItemId) {
        // Removes only this item's entry; the stored event id and other items' progress stay.
        editor.remove(String.valueOf(gameItemId)).apply();
    }

    public void saveQuizProgress(Attempt quizAttempt) {
        // Run first so a changed event wipes stale progress before this entry is written.
        updateCurrentEvent();
        // The constructor scores the attempt against gameItem now, so the stored score reflects
        // answers up to this save.
        AttemptData attemptData = new AttemptData(gameItem, sessionUserId, quizAttempt);
        Gson gson = new Gson();
        String json = gson.toJson(attemptData).toString();
        editor.putString(String.valueOf(gameItem.getId()), json).apply();
    }
}
