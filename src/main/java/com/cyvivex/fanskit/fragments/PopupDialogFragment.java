/*
 * Builds an alert whose title, message, button labels and icon are all read from the arguments
 * bundle. Results go out as a ButtonResult with the fragment's tag, either to the host activity or
 * to a target fragment. The constructor creates an empty bundle so the chained setters can fill it
 * before showing. showForActivity and showForFragment store which kind of listener to use in that
 * bundle, so the choice survives recreation, and getResultListener resolves it again on every
 * callback. Each text is stored as a resource id or a literal string and is resolved only when the
 * dialog is built.
 */
package com.cyvivex.fanskit.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class PopupDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
	public enum ButtonResult {
		BUTTON_POSITIVE,
		BUTTON_NEUTRAL,
		BUTTON_NEGATIVE,
		/**
		 * Reported for a back-key cancel and for any click code other than the three buttons.
		 */
		CANCELLED,
	}
	
	public static interface ResultListener {
		void onPopupResult(String tag, ButtonResult result);
	}
	
	/**
	 * Stored in the arguments as a Serializable, so the choice survives recreation.
	 */
	protected static enum ResultListenerType {
		ACTIVITY,
		FRAGMENT,
	}
	
	public static PopupDialogFragment newInstance(int messageResId) {
		PopupDialogFragment fragment = new PopupDialogFragment();
		fragment.setMessage(messageResId);
		
		return fragment;
	}
	
	public static PopupDialogFragment newInstance(String message) {
		PopupDialogFragment fragment = new PopupDialogFragment();
		fragment.setMessage(message);
		
		return fragment;
	}
	
	/**
	 * A key with no value yields null, and onCreateDialog then leaves that title, message or
	 * button out.
	 */
	protected String getTitleText() {
		return resolveText("title");
	}
	
	protected String getMessageText() {
		return resolveText("message");
	}
	
	protected String getPositiveText() {
		return resolveText("positiveButton");
	}
	
	protected String getNeutralText() {
		return resolveText("neutralButton");
	}
	
	protected String getNegativeText() {
		return resolveText("negativeButton");
	}
	
	protected int getIconId() {
		// Returns 0 when no icon was stored, which AlertDialog treats as no icon.
		return getArguments().getInt("iconId");
	}
	
	public PopupDialogFragment() {
		// The bundle exists from construction, so setters work immediately; they must be called
		// before the fragment is shown.
		setArguments(new Bundle());
	}
	
	public <T extends Activity & ResultListener> void showForActivity(T activity, String tag) {
		setResultListenerType(ResultListenerType.ACTIVITY);
		show(activity.getFragmentManager(), tag);
	}
	
	public <T extends Fragment & ResultListener> void showForFragment(T fragment, String tag) {
		// The target fragment is what getResultListener returns for the FRAGMENT type; request
		// code 1 is not read in this class.
		setTargetFragment(fragment, 1);
		setResultListenerType(ResultListenerType.FRAGMENT);
		show(fragment.getFragmentManager(), tag);
	}
	
	protected PopupDialogFragment setMessage(int messageResId) {
		getArguments().putInt("message", messageResId);
		return this;
	}
	
	protected PopupDialogFragment setMessage(String message) {
		getArguments().putString("message", message);
		return this;
	}
	
	public PopupDialogFragment setPositiveButton(int textResId) {
		getArguments().putInt("positiveButton", textResId);
		return this;
	}

	public PopupDialogFragment setNegativeButton(int textResId) {
		getArguments().putInt("negativeButton", textResId);
		return this;
	}
	
	protected ResultListener getResultListener() {
		ResultListener listener = null;
		ResultListenerType type = getResultListenerType();
		if (type != null) {
			// Without a stored type, for example when show() is called directly, no listener is
			// used. The casts rely on the type bounds that showForActivity and showForFragment
			// enforced.
			listener = type == ResultListenerType.ACTIVITY ? (ResultListener)getActivity() : (ResultListener)getTargetFragment();
		}
		
		return listener;
	}
	
	protected PopupDialogFragment setResultListenerType(ResultListenerType resultListenerType) {
		getArguments().putSerializable("resultListenerType", resultListenerType);
		return this;
	}
	
	protected ResultListenerType getResultListenerType() {
		return (ResultListenerType)getArguments().getSerializable("resultListenerType");
	}
	
	// Arguments hold either a string resource id or a literal string
	private String resolveText(String key) {
		String text = null;
		Object object = getArguments().get(key);
		// Any other stored type, or a missing key, returns null.
		if (object instanceof Integer) {
			text = getResources().getString((Integer)object);
		}
		else if (object instanceof String) {
			text = (String)object;
		}
		
		return text;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		ResultListener listener = getResultListener();
		if (listener != null) {
			// The tag given at show time identifies which popup the result belongs to.
			listener.onPopupResult(getTag(), ButtonResult.CANCELLED);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ResultListener listener = getResultListener();
		if (listener != null) {
			// Defaults to CANCELLED for any which value that is not one of the three button
			// constants.
			ButtonResult result = ButtonResult.CANCELLED;
			switch (which) {
				case DialogInterface.BUTTON_POSITIVE: {
					result = ButtonResult.BUTTON_POSITIVE;
					break;
				}
				
				case DialogInterface.BUTTON_NEUTRAL: {
					result = ButtonResult.BUTTON_NEUTRAL;
					break;
				}
				
				case DialogInterface.BUTTON_NEGATIVE: {
					result = ButtonResult.BUTTON_NEGATIVE;
					break;
				}
			}
			
			listener.onPopupResult(getTag(), result);
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Set on the builder, so tapping outside the dialog does not close it.
		builder.setCancelable(false);
		
		builder.setMessage(getMessageText());
		builder.setTitle(getTitleText());
		
		String text = getPositiveText();
		if (text != null) {
			builder.setPositiveButton(text, this);
		}
		
		text = getNeutralText();
		if (text != null) {
			builder.setNeutralButton(text, this);
		}
		
		text = getNegativeText();
		if (text != null) {
			builder.setNegativeButton(text, this);
		}
		
		builder.setIcon(getIconId());
		
		return builder.create();
	}
}
