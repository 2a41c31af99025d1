/*
 * Turns any response that carries an exception into a message dialog and consumes it, so the
 * callback never receives that response.
 */
package com.cyvivex.fanskit.network.handling;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.fragments.MessageDialogFragment;

public class MessageDialogErrorHandler implements ErrorHandler {

	private static String DIALOG_TAG = "messageDialogFragment";
	private BaseActivity activity;

	public MessageDialogErrorHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handle(ApiResponse response) {
		boolean ret = false;
		if(response.getException() != null){
			String title = activity.getResources().getString(FanskitResourceIds.StringIds.fe_connection_error_message);
			// Shown with the activity's fragment manager under a fixed tag.
			MessageDialogFragment.newInstance(title).show(activity.getFragmentManager(), DIALOG_TAG);
			ret = true;
		}
		return ret;
	}

}
