package com.cyvivex.fanskit.tasks;

import com.cyvivex.fanskit.exceptions.ApiException;

interface TaskCallback {

    /**
     *
     * @param task the task that was just finished
     * @return true if nothing more needs to be done; false if the default error handling should occur for this task type
     */
    boolean onTaskError(ApiTask<?, ?, ?> task, ApiException error);
    /**
     * Called after success, after cancellation or after default error handling, but not when
     * onTaskError returned true.
     */
    void onTaskFinished(ApiTask<?, ?, ?> task);
}
