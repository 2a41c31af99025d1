/*
 * Shows a message alert with no title and a single OK button, and forwards the button press, or a
 * cancel, to an optional listener supplied by the hosting activity. newInstance stores the message
 * in the arguments. onAttach keeps the activity as provider only when it implements
 * MessageListenerProvider. onClick and onCancel ask the provider for the listener each time, so
 * both stay silent when the provider or its listener is null.
 */
package com.cyvivex.fanskit.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.cyvivex.fanskit.FanskitResourceIds;

@Deprecated
public class MessageDialogFragment extends DialogFragment implements
		DialogInterface.OnClickListener {
	private static String TAG = MessageDialogFragment.class.getSimpleName();

	private static String MESSAGE_KEY = "message";

	@Deprecated
	public interface MessageResultListener {
		void onResult(MessageDialogFragment sender, int button);
	}

	@Deprecated
	public interface MessageListenerProvider {
		MessageResultListener getResultListener();
	}

	public static MessageDialogFragment newInstance(String message) {
		MessageDialogFragment fragment = new MessageDialogFragment();
		Bundle args = new Bundle();
		args.putString(MESSAGE_KEY, message);
		fragment.setArguments(args);

		return fragment;
	}

	private MessageListenerProvider provider;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Unlike the other pickers, a host without the interface is accepted, and results are then
		// dropped.
		if (activity instanceof MessageListenerProvider) {
			provider = (MessageListenerProvider) activity;
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		Log.i(TAG, "ON CANCEL");
		super.onCancel(dialog);

		if (provider != null && provider.getResultListener() != null) {
			// A cancel is reported as BUTTON_NEGATIVE, so the listener sees it the same way it
			// would see a negative button.
			provider.getResultListener().onResult(this, DialogInterface.BUTTON_NEGATIVE);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Log.i(TAG, "ON CLICK");

		if (provider != null && provider.getResultListener() != null) {
			// which is the DialogInterface button constant. Only a positive button is added, so a
			// click arrives as BUTTON_POSITIVE.
			provider.getResultListener().onResult(this, which);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog returned by super is discarded; only the builder's dialog is used.
		super.onCreateDialog(savedInstanceState);

		String message = getArguments().getString(MESSAGE_KEY);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(null);
		builder.setMessage(message).setCancelable(false);

		builder.setPositiveButton(getActivity().getResources().getString(FanskitResourceIds.StringIds.fe_ok_label), this);

		return builder.create();
	}

}
