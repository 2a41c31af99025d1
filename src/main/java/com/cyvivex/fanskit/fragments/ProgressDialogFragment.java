/*
 * Shows an indeterminate progress dialog with a message read from the arguments, and tells the
 * host activity when the user cancels it. onAttach requires the activity to implement
 * ProgressCancelListener and turns a failed cast into IllegalArgumentException. Arguments holding
 * a "message" string must be set before the dialog is created.
 */
package com.cyvivex.fanskit.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class ProgressDialogFragment extends DialogFragment {

	private static String MESSAGE_KEY = "message";
	private ProgressCancelListener listener;

	public interface ProgressCancelListener {
		void onProgressCancelled();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (ProgressCancelListener) activity;
		} catch (ClassCastException e) {
			// Rethrown with the ClassCastException as its cause, so the host's missing interface
			// shows up at attach time.
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// listener is always set, because onAttach either assigns it or throws.
		listener.onProgressCancelled();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreateDialog(savedInstanceState);

		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setMessage(getArguments().getString(MESSAGE_KEY));
		dialog.setIndeterminate(true);
		// Touches outside do not cancel; a back-key cancel still reaches onCancel.
		dialog.setCanceledOnTouchOutside(false);

		return dialog;
	}

}
