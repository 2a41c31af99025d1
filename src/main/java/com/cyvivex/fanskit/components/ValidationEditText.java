package com.cyvivex.fanskit.components;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.cyvivex.fanskit.FanskitResourceIds;

/**
 * Edit field that marks itself invalid with a different background and a shake, and returns to
 * valid as soon as the text changes.
 */
public class ValidationEditText extends EditText {
	private static final int validBackground = FanskitResourceIds.DrawableIds.fe_shape_edittext_rounded;
	private static final int invalidBackground = FanskitResourceIds.DrawableIds.fe_shape_edittext_rounded_invalid;
	
	public ValidationEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Starts in the valid state. Text set from XML attributes during super() happens before
		// the watcher is attached, so it does not trigger setValid.
		setBackgroundResource(validBackground);
		// textWatcher is a field initializer, so it is already assigned by the time the
		// constructor body runs.
		addTextChangedListener(textWatcher);
	}
	
	/**
	 * Any edit clears the invalid state, so an error stays visible only until the user types
	 * again.
	 */
	protected TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {} /* unused */
		@Override
		public void afterTextChanged(Editable s) {} /* unused */
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			setValid(true);	
		}
		
	};
		
	private void startShake() {
		// Moves from 0 to 10 px horizontally. The cycle interpolator turns this into a
		// back-and-forth motion.
		Animation shake = new TranslateAnimation(0,10,0,0);
		// Seven oscillations over the 1000 ms duration.
		shake.setInterpolator(new CycleInterpolator(7));
		shake.setDuration(1000);

		this.startAnimation(shake);
	}
	
	public boolean hasText() {
		// Whitespace-only text counts as text.
		return this.getText().length() > 0;
	}

	public void setValid(boolean isValid) {
		this.setBackgroundResource(isValid ? validBackground : invalidBackground);
		// Every call with false restarts the shake, even if the field is already invalid.
		if(isValid == false) {
			startShake();	
		}
	}
}
