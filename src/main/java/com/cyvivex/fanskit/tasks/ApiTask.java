/*
 * Base AsyncTask for API calls. doInBackground clears lastException, runs runInBackground off the
 * UI thread and stores any ApiException instead of throwing it. onPostExecute then calls onSuccess
 * on the UI thread, or handles the stored error through the TaskCallback or handleError.
 * Cancellation skips both and calls onFailure. The callback hears onTaskFinished after each
 * outcome, except an error its onTaskError reports as handled.
 */
package com.cyvivex.fanskit.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.models.ErrorResponse;
import com.cyvivex.fanskit.models.ParameterError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class ApiTask<T,U,V> extends AsyncTask<T,U,V> {

    /**
     * Matched by exact class with contains, so a subclass of a listed exception is not treated as
     * ignored.
     */
    private List<Class<? extends ApiException>> ignoredErrors;
    private ApiException lastException;
    private TaskCallback callback;
    protected ApiFacade api;

    public ApiTask() {
        // getContext runs inside the superclass constructor, before subclass fields are set, so an
        // override must not rely on its own fields here.
        api = ((FansApplication)getContext().getApplicationContext()).getFansKit().getApiFacade();
        initIgnoredErrors();
    }

    public ApiTask(ApiFacade api) {
        this.api = api;
        initIgnoredErrors();
    }

    private void initIgnoredErrors() {
        ignoredErrors = new ArrayList<>();
    }

    protected abstract Context getContext();

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    /**
     * Only shows a dialog when the context is a BaseActivity; for any other context the error is
     * dropped.
     */
    protected void handleError(ApiException ex) {
        Context context = getContext();
        if(context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity)context;
            String message = getErrorMessage(ex);
            activity.showMessageDialog(message);
        }
    }

    protected abstract void onSuccess(V result);

    @SafeVarargs
    protected final void addIgnoredErrors(Class<? extends ApiException>... classes) {
        Collections.addAll(ignoredErrors, classes);
    }

    protected abstract V runInBackground(T... params) throws ApiException;

    /**
     * Collects every parameter error's message, or its code when the message is null or empty, one
     * per line in the map's iteration order. Example: email ["Invalid"] and name [message "", code
     * "E2"] give "Invalid\nE2". A null code with an empty message adds an empty line.
     */
    public String getErrorMessage(ApiException ex) {
        String message = "";

        ErrorResponse errorResponse = ex.getErrorResponse();
        if(errorResponse != null) {
            StringBuilder sb = new StringBuilder();
            Map<String, ParameterError[]> errors = errorResponse.getErrorsMap();
            if(errors != null) {
                for(Map.Entry<String, ParameterError[]> entry : errors.entrySet()) {
                    ParameterError[] errorArray = entry.getValue();
                    if(errorArray != null) {
                        for(ParameterError error : errorArray) {
                            String errorMessage = error.getMessage();
                            if(errorMessage == null || errorMessage.equals("")) {
                                errorMessage = error.getCode();
                                if(errorMessage == null) {
                                    errorMessage = "";
                                }
                            }
                            sb.append(errorMessage).append("\n");
                        }
                    }
                }
            }
            message = sb.toString();
            // Removes one trailing newline.
            if(message.endsWith("\n")) {
                message = message.substring(0, message.length() - 1);
            }
        }
        // Also covers a null error response or an empty errors map, which fall back to the generic
        // invalid-response string.
        if(message.isEmpty()) {
            message = getContext().getString(FanskitResourceIds.StringIds.fe_response_invalid_error_message);
        }
        return message;
    }

    /**
     * Lets package code show the stored exception later through the same handleError path.
     */
    void reportError() {
        handleError(lastException);
    }

    /**
     * Called only from onCancelled(V); subclasses override it to react to cancellation.
     */
    protected void onFailure(V result) {

    }

    ApiException getLastException() {
        return lastException;
    }

    void setLastException(ApiException lastException) {
        this.lastException = lastException;
    }

    @Override
    @SafeVarargs
    protected final V doInBackground(T... params) {
        V result = null;
        try {
            // Cleared before running so onPostExecute sees only this run's failure.
            lastException = null;
            result = runInBackground(params);
        } catch(ApiException ex) {
            lastException = ex;

            // The exception is kept instead of rethrown so that onPostExecute() can
            // deal with it on the ui thread.
        }

        return result;
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected final void onCancelled(V result) {
        // AsyncTask calls this instead of onPostExecute after cancel, so onSuccess and error
        // handling are skipped while the callback still hears onTaskFinished.
        onFailure(result);
        if(callback != null) {
            callback.onTaskFinished(this);
        }
    }

    @Override
    protected final void onPostExecute(V result) {
        if(lastException != null) {
            // An ignored class skips onTaskError entirely. With no callback, or a callback
            // returning false, handleError runs. When onTaskError returns true, neither
            // handleError nor onTaskFinished runs here.
            if(ignoredErrors.contains(lastException.getClass()) || callback == null || !callback.onTaskError(this, lastException)) {
                // Listed errors skip the callback; others get the default handling unless the callback took care of them
                handleError(lastException);

                if(callback != null) {
                    callback.onTaskFinished(this);
                }
            }
        }
        else {
            // onSuccess runs before onTaskFinished, so the callback sees the task's result already
            // applied.
            onSuccess(result);
            if(callback != null) {
                callback.onTaskFinished(this);
            }
        }
    }
}
