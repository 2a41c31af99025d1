/*
 * Replaces the height spec with a large AT_MOST spec before normal grid measuring, so the measured
 * height covers all rows.
 */
package com.cyvivex.fanskit.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid view that measures itself at the full height of its rows, so it can be nested in a list
 * without scrolling on its own.
 */
public class NonScrollableGridView extends GridView {

	public NonScrollableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The width spec is kept, so the column count still follows the parent's width; shifting right
	 * by 2 keeps the size clear of MeasureSpec's two mode bits.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The largest AT_MOST size lets the grid measure every row.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
