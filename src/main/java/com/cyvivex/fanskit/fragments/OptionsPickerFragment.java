/*
 * Shows a titled list of strings with a Cancel button and reports the tapped string to a listener
 * supplied by the hosting activity. newInstance stores the title and options in the arguments.
 * onAttach requires the activity to implement OptionChangeListenerProvider, and each tap asks the
 * provider for the current listener.
 */
package com.cyvivex.fanskit.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.cyvivex.fanskit.FanskitResourceIds;

public class OptionsPickerFragment extends DialogFragment {
	public interface OptionChangeListenerProvider {
		OptionChangeListener getOptionChangeListener();
	}

	public interface OptionChangeListener {
		void onOptionChanged(OptionsPickerFragment sender, String result);
	}
	
	public static OptionsPickerFragment newInstance(final String title, final String[] options) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putStringArray("options", options);
		OptionsPickerFragment fragment = new OptionsPickerFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	private OptionChangeListenerProvider provider;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// Fails as soon as the dialog is attached, instead of losing the result later.
		if (!(activity instanceof OptionChangeListenerProvider)) {
		    throw new IllegalArgumentException(activity.toString() + " must implement OptionChangeListenerProvider");
		}

		provider = (OptionChangeListenerProvider)activity;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Final so the click listener can index it. For example, tapping the second row gives
		// which = 1 and reports options[1].
		final String[] options = getArguments().getStringArray("options");
		String title = getArguments().getString("title");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(title).setItems(options, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (provider != null) {
					OptionChangeListener listener = provider.getOptionChangeListener();
					// A null listener drops the selection silently.
					if (listener != null) {
						listener.onOptionChanged(OptionsPickerFragment.this, options[which]);
					}
				}
				
			}
		});
		// A null click listener means Cancel only dismisses the dialog and nothing is reported.
		builder.setNegativeButton(getResources().getString(FanskitResourceIds.StringIds.fe_cancel_label), null);
	    
		return builder.create();
	}
}
