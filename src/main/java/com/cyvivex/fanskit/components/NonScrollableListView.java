/*
 * Replaces the height spec with a large AT_MOST spec before normal list measuring, so the measured
 * height covers every row.
 */
package com.cyvivex.fanskit.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List view that measures itself at the full height of its rows, so it can be nested in a
 * scrolling parent or in another list without scrolling on its own.
 */
public class NonScrollableListView extends ListView {

	public NonScrollableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only the height is replaced; shifting right by 2 keeps the size clear of the two high bits
	 * that MeasureSpec uses for the mode.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The largest AT_MOST size lets the list measure every row.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
