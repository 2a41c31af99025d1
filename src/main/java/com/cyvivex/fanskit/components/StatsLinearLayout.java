/*
 * Each setStats call clears the row and adds one vertical column per stat, with the key text above
 * the value text, at equal weights. The shorter overloads only fill in start and count. The
 * text_size attribute, when positive, is applied in pixels to every text; otherwise TextView's
 * default size stays.
 */
package com.cyvivex.fanskit.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.models.event.Stat;

/**
 * Row of stat columns, each showing a stat's key above its value, in equal widths. The text size
 * comes from the text_size attribute of the layout.
 */
public class StatsLinearLayout extends LinearLayout {
	private float textSize;

	public StatsLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		TypedArray a = context.obtainStyledAttributes(attrs, FanskitResourceIds.Styleable.StatsLinearLayout);
		// getDimension returns pixels; the default of 0 means the text keeps its default size.
		textSize = a.getDimension(FanskitResourceIds.Styleable.StatsLinearLayout_text_size, 0);
		a.recycle();
	}

	public void setStats(Stat[] stats, boolean highlighted) {
		setStats(stats, highlighted, 0);
	}

	/**
	 * Shows the stats from index start to the end of the array.
	 */
	public void setStats(Stat[] stats, boolean highlighted, int start) {
		// With 5 stats and start 2, count is 3 and indices 2 to 4 are shown; a start past the end
		// gives a negative count and shows nothing.
		setStats(stats, highlighted, start, stats != null ? stats.length - start : 0);
	}

	/**
	 * Shows at most count stats from index start; a null array shows none. Highlighted values
	 * are drawn in the medium font.
	 */
	public void setStats(Stat[] stats, boolean highlighted, int start, int count) {
		// Clearing comes before the null check, so a null array leaves the row empty.
		removeAllViews();
		if (stats == null) {
			return;
		}
		// Both bounds apply: start 1 with count 10 on 4 stats shows indices 1 to 3.
		for (int i = start; i < stats.length && i < start + count; i++) {
			LinearLayout column = new LinearLayout(getContext());
			column.setOrientation(VERTICAL);
			column.setGravity(Gravity.CENTER_HORIZONTAL);
			column.addView(createText(stats[i].getKey()));
			TextView valueText = createText(stats[i].getValue());
			if (highlighted) {
				// Only the value changes font; the key keeps the default.
				valueText.setTypeface(FontManager.mediumFont);
			}
			column.addView(valueText);
			// Width 0 with weight 1 gives every column the same share of the row.
			addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	private TextView createText(String text) {
		TextView textView = new TextView(getContext());
		textView.setGravity(Gravity.CENTER);
		if (textSize > 0) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
		textView.setText(text);
		return textView;
	}
}
