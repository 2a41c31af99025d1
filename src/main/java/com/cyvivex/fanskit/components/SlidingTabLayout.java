/*
 * setViewPager moves the internal listener from the old pager to the new one. It then rebuilds one
 * TextView tab per adapter page inside a TabStrip and selects the current page. Page selection
 * flows from the pager through InternalPageListener to selectTab. selectTab sets each tab's
 * selected state, which drives its text colour, and the strip's selectedPosition, which onDraw
 * uses for the underline. It also scrolls the tab into view. All three pager callbacks are then
 * passed on to the outside listener.
 */
package com.cyvivex.fanskit.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;

/**
 * Tab strip over a ViewPager: one tab per page, titled by the adapter's getPageTitle. Tapping a
 * tab selects its page; the selected tab is underlined, coloured and scrolled into view. Page events of
 * the pager are forwarded to the listener given with setOnPageChangeListener.
 */
public class SlidingTabLayout extends HorizontalScrollView {
	private final TabStrip tabStrip;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageChangeListener;
	private final InternalPageListener internalPageListener = new InternalPageListener();

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Fill-viewport stretches the strip to at least the scroll view's width, so weighted tabs
		// share that width when they fit.
		setFillViewport(true);
		TypedArray a = context.obtainStyledAttributes(attrs, FanskitResourceIds.Styleable.AttributedSlidingTabLayout);
		tabStrip = new TabStrip(context,
				a.getColor(FanskitResourceIds.Styleable.AttributedSlidingTabLayout_divider_color, Color.TRANSPARENT),
				a.getColor(FanskitResourceIds.Styleable.AttributedSlidingTabLayout_selected_indicator_color, 0xFFC62828));
		a.recycle();
		addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * The listener may be set before or after the pager.
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	/**
	 * Builds the tabs from the pager's current adapter.
	 */
	public void setViewPager(ViewPager viewPager) {
		if (this.viewPager != null) {
			// Detaching the old pager stops its page changes from moving these tabs.
			this.viewPager.removeOnPageChangeListener(internalPageListener);
		}
		this.viewPager = viewPager;
		// Tabs are built only here, so a later change to the adapter shows only after setViewPager
		// is called again.
		tabStrip.removeAllViews();
		if (viewPager != null) {
			// Added beside any listener the caller sets on the pager itself.
			viewPager.addOnPageChangeListener(internalPageListener);
			PagerAdapter adapter = viewPager.getAdapter();
			// A null adapter gives no tabs; selectTab then finds no child and does not scroll.
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				TextView tab = new TextView(getContext());
				tab.setGravity(Gravity.CENTER);
				// 16 dp converted to pixels: at density 2 this is 32 px on each side.
				int padding = (int) (16 * getResources().getDisplayMetrics().density);
				tab.setPadding(padding, padding, padding, padding);
				tab.setText(adapter.getPageTitle(i));
				// The first matching state wins: selected tabs get the indicator colour, and the
				// empty state set matches all other tabs, which get dark grey.
				tab.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
						new int[] {tabStrip.indicatorPaint.getColor(), Color.DKGRAY}));
				final int position = i;
				tab.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only the page changes here; the tab follows when the pager reports
						// onPageSelected.
						SlidingTabLayout.this.viewPager.setCurrentItem(position);
					}
				});
				// Width 0 with weight 1 splits the strip's width equally among the tabs.
				tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			}
			// Marks the page already showing when the pager is set.
			selectTab(viewPager.getCurrentItem());
		}
	}

	private void selectTab(int position) {
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			tabStrip.getChildAt(i).setSelected(i == position);
		}
		// Stored for onDraw, which draws the indicator under this child.
		tabStrip.selectedPosition = position;
		tabStrip.invalidate();
		View tab = tabStrip.getChildAt(position);
		if (tab != null) {
			// Scrolls so that the tab's left edge moves toward the left edge of the view.
			smoothScrollTo(tab.getLeft(), 0);
		}
	}

	private class InternalPageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (pageChangeListener != null) {
				pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// The tab is updated before forwarding, so the outside listener already sees the new
			// selection.
			selectTab(position);
			if (pageChangeListener != null) {
				pageChangeListener.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (pageChangeListener != null) {
				pageChangeListener.onPageScrollStateChanged(state);
			}
		}
	}

	/**
	 * Row of tabs that draws the dividers between them and the indicator under the selected one.
	 */
	private static class TabStrip extends LinearLayout {
		private final Paint dividerPaint = new Paint();
		private final Paint indicatorPaint = new Paint();
		private int selectedPosition;

		TabStrip(Context context, int dividerColor, int indicatorColor) {
			super(context);
			// A LinearLayout skips onDraw by default, and the dividers and indicator need it.
			setWillNotDraw(false);
			dividerPaint.setColor(dividerColor);
			indicatorPaint.setColor(indicatorColor);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			float density = getResources().getDisplayMetrics().density;
			int height = getHeight();
			// Starts at 1 so a divider marks each tab's left edge except the first. Each divider
			// is 1 dp wide over the middle half of the height: 12 to 36 for a height of 48.
			for (int i = 1; i < getChildCount(); i++) {
				int left = getChildAt(i).getLeft();
				canvas.drawRect(left, height / 4, left + density, height * 3 / 4, dividerPaint);
			}
			View selected = getChildAt(selectedPosition);
			if (selected != null) {
				// A 3 dp bar along the bottom edge, spanning the selected tab's width.
				canvas.drawRect(selected.getLeft(), height - 3 * density, selected.getRight(), height, indicatorPaint);
			}
		}
	}
}
