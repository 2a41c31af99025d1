/*
 * Keeps one game item and the user's attempt at it, refreshes the item from the server on each
 * start, and submits the attempt before moving to a result screen. onStart always runs task 0
 * (LoadItemTask). When a server copy is already on hand, onStart first calls onGameItemLoaded with
 * the cached data and shows no spinner. Subclasses run the game and call finishAttempt, which
 * stamps durations and runs task 1; on success that task pops this fragment and opens the result
 * action. The item, attempt, progress flag and start time survive recreation through the
 * saved-state bundle.
 */
package com.cyvivex.fanskit.fragments.interactive;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.interactive.Item;
import com.cyvivex.fanskit.models.interactive.attempt.Attempt;
import com.cyvivex.fanskit.models.interactive.attempt.AttemptQuestion;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.JsonBundles;

public abstract class BaseGameItemFragment extends BaseFragment {

    public static final String TAG = BaseGameItemFragment.class.getSimpleName();

    protected Item item;
    /**
     * Kept across a reload only if gameInProgress is true and isStillValid accepts the fresh item;
     * otherwise LoadItemTask replaces it with a new Attempt.
     */
    protected Attempt attempt;
    protected boolean gameInProgress;
    protected int eventId;
    /**
     * Wall-clock milliseconds when play began; 0 means not started yet.
     */
    protected long startingTime;

    private boolean loadedFromServer;

    /**
     * Can run twice in one start, once for cached data in onStart and again when LoadItemTask
     * succeeds, so overrides must cope with repeated calls.
     */
    protected void onGameItemLoaded() {

        Log.v(TAG, "ON GAME ITEM LOADED");

        //if games has history from saved state, don't reset
        if (startingTime == 0) {
            // The guard keeps a time restored from saved state or set by an earlier call, so a
            // second call or a recreation doesn't restart the clock.
            startingTime = System.currentTimeMillis();
        }
    }

    protected void finishAttempt() {
        setLoadingVisible(true);
        //every question gets the duration of the whole attempt

        long endingTime = System.currentTimeMillis();
        // Elapsed seconds; e.g. a start of 10000 ms and an end of 95500 ms give 85.5.
        float duration = (endingTime - startingTime) / 1000f;

        attempt.setTotalDuration(duration);
        for (AttemptQuestion question : attempt.getQuestions()) {
            question.setDuration(duration);
        }

        // Id 1 matches SubmitAttemptTask in createTask and the Object[] in getTaskArgs; success
        // and failure both hide the indicator shown above.
        getTask(1);
    }

    @Override
    public ApiTask<?, ?, ?> createTask(int taskId) {
        ApiTask<?, ?, ?> result = null;

        switch (taskId) {
            case 0:
                result = new LoadItemTask();
                break;
            case 1:
                result = new SubmitAttemptTask();
                break;
        }

        return result;
    }

    private void loadGameQuestions(boolean showLoading) {
        Log.v(TAG, "LOAD GAME QUESTIONS");
        setLoadingVisible(showLoading);
        getTask(0);
    }

    protected void showResult() {
        Log.v(TAG, "SHOW RESULT");

        //pass the current Item to the result fragment.
        Bundle arguments = new Bundle();
        arguments.putInt("eventId", eventId);
        JsonBundles.putJsonValue(arguments, Item.class, item);
        Action action = new Action(getResultActionName(), arguments);

        //remove this item from the stack
        //if you still need it, add it to the arguments
        getFragmentManager().popBackStack();

        FansMainActivity main = (FansMainActivity) getActivity();
        main.navigateTo(action, true, null);
    }


    protected String getResultActionName() {
        return "gameResult";
    }

    @Override
    public Object[] getTaskArgs(int taskId) {
        Object[] result = null;

        switch (taskId) {
            case 0:
                // LoadItemTask takes Integer..., so this must be an Integer[]. Task 1 carries the
                // Attempt and needs Object[]. The order eventId, itemId, attempt must match the
                // casts in runInBackground.
                result = new Integer[]{eventId, item.getId()};
                break;
            case 1:
                result = new Object[]{eventId, item.getId(), this.attempt};
                break;
        }

        return result;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Read from the arguments even on recreation, since onSaveInstanceState doesn't store it.
        eventId = getArguments().getInt("eventId");

        //only restore the state when the item isn't set yet
        if (item == null) {
            // Restores under the same keys that onSaveInstanceState writes; a fresh start takes
            // the item from the arguments and has no attempt until LoadItemTask succeeds.
            if (state != null) {
                loadedFromServer = state.getBoolean("loadedFromServer");
                gameInProgress = state.getBoolean("gameInProgress");

                item = JsonBundles.getJsonValue(state, Item.class);
                attempt = JsonBundles.getJsonValue(state, Attempt.class);
                // A missing key reads as 0, so onGameItemLoaded starts the clock anew.
                startingTime = state.getLong("starting-time");

            } else {
                loadedFromServer = false;
                gameInProgress = false;

                item = JsonBundles.getJsonValue(getArguments(), Item.class);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        state.putBoolean("gameInProgress", gameInProgress);
        state.putBoolean("loadedFromServer", loadedFromServer);
        JsonBundles.putJsonValue(state, Item.class, item);
        JsonBundles.putJsonValue(state, Attempt.class, attempt);
        state.putLong("starting-time", startingTime);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (loadedFromServer) {
            onGameItemLoaded();
        }

        // The indicator shows only when no server copy is on hand yet.
        loadGameQuestions(!loadedFromServer);
    }

    private class SubmitAttemptTask extends ApiTask<Object, Void, Void> {

        @Override
        protected Context getContext() {
            return getActivity();
        }

        @Override
        protected Void runInBackground(Object... parameters) {
            // Casts follow the Object[] from getTaskArgs case 1, where the ints were autoboxed to
            // Integer.
            int eventId = (Integer) parameters[0];
            int itemId = (Integer) parameters[1];
            Attempt attempt = (Attempt) parameters[2];

            api.submitAttempt(eventId, itemId, attempt);
            return null;
        }

        @Override
        protected void handleError(ApiException error) {
            setLoadingVisible(false);
            super.handleError(error);
        }

        @Override
        protected void onSuccess(Void ignored) {
            setLoadingVisible(false);
            showResult();
        }
    }

    private class LoadItemTask extends ApiTask<Integer, Void, Item> {

        @Override
        protected Context getContext() {
            return getActivity();
        }

        @Override
        protected Item runInBackground(Integer... params) {
            int eventId = params[0];
            int itemId = params[1];

            return api.getItem(eventId, itemId);
        }

        @Override
        protected void handleError(ApiException error) {
            setLoadingVisible(false);
            super.handleError(error);
        }

        @Override
        protected void onSuccess(Item result) {

            item = result;

            // For example, a restored in-progress attempt that isStillValid rejects for the fresh
            // item is dropped, and gameInProgress is reset.
            if (!gameInProgress || attempt == null || !attempt.isStillValid(item)) {
                attempt = new Attempt(item);
                gameInProgress = false;
            }

            // Set before the hook so that later starts reuse this data without the spinner.
            loadedFromServer = true;
            onGameItemLoaded();
            setLoadingVisible(false);
        }
    }
}
