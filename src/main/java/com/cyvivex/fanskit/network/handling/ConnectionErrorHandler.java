/*
 * Adds a shared user prompt on top of the inherited automatic retries for connection failures.
 * When the inherited retries stop consuming a retryable response, one dialog is shown and each
 * failing task is queued in a static list. The user's choice then retries or delivers all queued
 * tasks at once. The static fields are shared by every instance, so all tasks see the same dialog
 * and the same choice.
 */
package com.cyvivex.fanskit.network.handling;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.fragments.TwoButtonDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ConnectionErrorHandler extends RetryErrorHandler {

	/**
	 * Tasks from all handler instances that are waiting on the open dialog.
	 */
	private static List<RequestTask> pendingHandlers = new ArrayList<>();
	/**
	 * Starts at 0, so the first failure is always more than 15 seconds later and brings up the
	 * prompt.
	 */
	private static long lastRetryTime = 0;
	private static boolean retryConfirmed = false;
	private static boolean dialogShowing = false;
	private BaseActivity activity;

	public ConnectionErrorHandler(RequestTask target, BaseActivity activity) {
		super(target);
		this.activity = activity;
	}

	private void onUserChoice(boolean useConnection){
		retryConfirmed = useConnection;
		dialogShowing = false;
		lastRetryTime = System.currentTimeMillis();
		flushPending();
	}

	private static void flushPending(){
		if(pendingHandlers.size() > 0) {
			// The list is swapped before dispatch, so tasks that fail again during dispatch join a
			// fresh list.
			List<RequestTask> pending = pendingHandlers;
			pendingHandlers = new ArrayList<>();
			RequestTask.dispatchAll(pending, retryConfirmed);
		}
	}

	private void showConnectionErrorDialog() {
		dialogShowing = true;

		String title = activity.getResources().getString(FanskitResourceIds.StringIds.fe_connection_error_title);
		String pos = activity.getResources().getString(FanskitResourceIds.StringIds.fe_connection_error_button);
		String neg = activity.getResources().getString(android.R.string.cancel);

		activity.showTwoButtonDialog(title, pos, neg, new TwoButtonDialogFragment.ButtonListener() {
			@Override
			public void onPositiveClicked() {
				onUserChoice(true);
			}

			@Override
			public void onNegativeClicked() {
				onUserChoice(false);
			}
		});
	}

	@Override
	public boolean handle(ApiResponse response) {
		boolean ret = true;
		// The superclass retries the first three retryable failures, 5 seconds apart, and only
		// later failures reach this branch.
		if (!super.handle(response) ){
			if(isRetryable(response)){
				long now = System.currentTimeMillis();
				// Within 15 seconds of the user's last choice, reuse it instead of asking again
				if(!dialogShowing && (now - lastRetryTime) <= 15000L){
					if(retryConfirmed){
						scheduleRetry();
					}else{
						target.deliverToTarget();
					}
				}else{
					// While a dialog is open, or the last choice is older than 15 seconds, the
					// task waits for the user's answer.
					if(!dialogShowing){
						showConnectionErrorDialog();
					}
					pendingHandlers.add(target);
				}
			}else{
				// A response that is not retryable is left to the later handlers in the chain.
				ret = false;
			}
		}
		return ret;
	}

}
