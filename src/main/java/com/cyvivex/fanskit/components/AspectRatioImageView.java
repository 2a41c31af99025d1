/*
 * Reads a width:height ratio from layout attributes and, after normal image measuring, replaces
 * the measured height with one derived from the measured width.
 */
package com.cyvivex.fanskit.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cyvivex.fanskit.FanskitResourceIds;

/**
 * Image view whose height follows its width in the ratio ratio_width:ratio_height given in the
 * layout. Without a ratio it measures as a plain image view.
 */
public class AspectRatioImageView extends ImageView {
	private int ratioWidth;
	private int ratioHeight;

	public AspectRatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, FanskitResourceIds.Styleable.AspectRatioImageView);
		// A default of 0 means the attribute is unset; both values must be positive for the ratio
		// to apply.
		ratioWidth = a.getInt(FanskitResourceIds.Styleable.AspectRatioImageView_ratio_width, 0);
		ratioHeight = a.getInt(FanskitResourceIds.Styleable.AspectRatioImageView_ratio_height, 0);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (ratioWidth > 0 && ratioHeight > 0) {
			int width = getMeasuredWidth();
			// The height spec is ignored and integer division truncates: a width of 1080 with a
			// ratio of 16:9 gives 1080*9/16 = 607.
			setMeasuredDimension(width, width * ratioHeight / ratioWidth);
		}
	}
}
