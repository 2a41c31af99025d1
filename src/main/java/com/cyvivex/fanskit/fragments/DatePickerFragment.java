/*
 * Shows a date picker dialog that starts on a date passed in as milliseconds and reports the
 * chosen date to a listener supplied by the hosting activity. The latest date that can be picked
 * is sixteen years before today. newInstance stores the date in the arguments, and onAttach
 * requires the activity to implement DateChangeListenerProvider. onDateSet asks the provider for
 * the listener on every pick. One static Calendar is shared by all instances and reused, in turn,
 * to seed the dialog, compute the maximum date and build the result, so its fields carry over from
 * one use to the next.
 */
package com.cyvivex.fanskit.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
	/**
	 * Shared and mutable: set(year, month, day) only replaces those fields, so any result built
	 * from it keeps the time of day from the last setTime call.
	 */
	private static final Calendar calendar = Calendar.getInstance();
	
	public static DatePickerFragment newInstance(Date date) {
		DatePickerFragment fragment = new DatePickerFragment();
		Bundle args = new Bundle();
		// A null date throws NullPointerException here, so callers must always pass a date.
		args.putLong("date", date.getTime());
		fragment.setArguments(args);
		
		return fragment;
	}
	
	public interface DateChangeListenerProvider {
		DateChangeListener getDateChangeListener();
	}
	
	public interface DateChangeListener {
		void onDateChanged(DatePickerFragment sender, Date dateValue);
	}
	
	
	private DateChangeListenerProvider provider;
	
	public DatePickerFragment() {
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		if (!(activity instanceof DateChangeListenerProvider)) {
		    throw new IllegalArgumentException(activity.toString() + " must implement DateChangeListenerProvider");
		}
		
		provider = (DateChangeListenerProvider)activity;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Without a "date" entry, the calendar keeps whatever it last held, such as the maximum
		// date computed for an earlier dialog.
		if (getArguments().containsKey("date")) {
			Date date = new Date(getArguments().getLong("date"));
			calendar.setTime(date);
		}
		
		int year = calendar.get(Calendar.YEAR);
		// Calendar months are zero-based, which is the form DatePickerDialog expects, so no
		// adjustment is made.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
		DatePicker datePicker = dialog.getDatePicker();
		
		Date today = new Date();
		calendar.setTime(today);
		
		// The latest selectable date lies 16 years before today
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		// Only the year is shifted. With the default lenient calendar, a leap-day today maps to
		// the 1st of March when the year sixteen earlier has no 29th of February.
		calendar.set(year - 16, month, day);
		
		datePicker.setMaxDate(calendar.getTimeInMillis());
		
		return dialog;
	}


	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (provider != null && provider.getDateChangeListener() != null) {
			// The date returned keeps the time of day left by the setTime(today) call in
			// onCreateDialog.
			calendar.set(year, monthOfYear, dayOfMonth);
			Date date = calendar.getTime();
			
			DateChangeListener listener = provider.getDateChangeListener();
			listener.onDateChanged(this, date);
		}
	}
}
