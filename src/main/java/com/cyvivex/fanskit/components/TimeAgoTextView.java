/*
 * Sets the text to the span between a given date and the current time, worded by the platform's
 * DateUtils.
 */
package com.cyvivex.fanskit.components;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Date;

/**
 * Text view that shows a date as the time passed since then, e.g. "5 minutes ago".
 */
public class TimeAgoTextView extends TextView {

	public TimeAgoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A null date clears the text.
	 */
	public void setDate(Date date) {
		// The text is computed once per call and does not refresh as time passes; the minute
		// resolution means spans are never shown in seconds.
		setText(date == null ? "" : DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
	}
}
