/*
 * Wraps the adapter in a HeaderAdapter when headers exist. That adapter puts headers.size() times
 * numColumns cells before the real items and shifts every item position by that count. onMeasure
 * passes the grid's column count in after each measure, and a change notifies observers so the
 * grid asks again with the new offset. The first cell of a header row returns the header inside a
 * FullWidthLayout sized to the grid's inner width. The other cells in that row are blank views of
 * the header's height.
 */
package com.cyvivex.fanskit.components;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid view with header views above the items. Each header spans the full width and takes the
 * positions of one whole row, so with 2 columns the first item is at position 2. Headers must be
 * added before the adapter is set.
 */
public class HeaderGridView extends GridView {
	/**
	 * Read when setAdapter runs, and on every call of the wrapper, which reads the size each time.
	 */
	private final List<View> headers = new ArrayList<>();

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View view) {
		headers.add(view);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// With no headers, the caller's adapter is set as is, without a wrapper.
		super.setAdapter(headers.isEmpty() ? adapter : new HeaderAdapter(adapter));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The column count is known only once the grid has been measured.
		if (getAdapter() instanceof HeaderAdapter) {
			((HeaderAdapter) getAdapter()).setNumColumns(getNumColumns());
		}
	}

	/**
	 * Puts each header at the start of a row, followed by empty cells of the header's height for
	 * the rest of that row, then the wrapped adapter's items.
	 */
	private class HeaderAdapter extends BaseAdapter {
		private final ListAdapter adapter;
		/**
		 * Stays 1 until the first measure, so each header takes one cell until then.
		 */
		private int numColumns = 1;

		HeaderAdapter(ListAdapter adapter) {
			this.adapter = adapter;
			// Forwards the wrapped adapter's change events so that the grid, which observes the
			// wrapper, refreshes too.
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		void setNumColumns(int columns) {
			// Non-positive counts are ignored; notifying only on a real change keeps each measure
			// from triggering another refresh.
			if (columns > 0 && columns != numColumns) {
				numColumns = columns;
				notifyDataSetChanged();
			}
		}

		private int getHeaderCells() {
			// For example, 2 headers and 3 columns make 6 header cells, so item 0 is at position
			// 6.
			return headers.size() * numColumns;
		}

		@Override
		public int getCount() {
			return getHeaderCells() + adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			// Header cells have no item.
			return position < getHeaderCells() ? null : adapter.getItem(position - getHeaderCells());
		}

		@Override
		public long getItemId(int position) {
			// Header cells have id -1; item ids are passed through from the wrapped adapter.
			return position < getHeaderCells() ? -1 : adapter.getItemId(position - getHeaderCells());
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public boolean areAllItemsEnabled() {
			// Header cells are disabled by isEnabled, so not all items are enabled.
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			// Header cells cannot be clicked or selected; an item cell defers to the wrapped
			// adapter.
			return position >= getHeaderCells() && adapter.isEnabled(position - getHeaderCells());
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			// Header cells are never recycled.
			return position < getHeaderCells() ? IGNORE_ITEM_VIEW_TYPE : adapter.getItemViewType(position - getHeaderCells());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position >= getHeaderCells()) {
				return adapter.getView(position - getHeaderCells(), convertView, parent);
			}
			// The header index is the row: with 3 columns, position 4 is header 1, and 4 % 3 = 1
			// makes it a blank cell.
			final View header = headers.get(position / numColumns);
			if (position % numColumns == 0) {
				// The grid asks for the first cell at every measure too: the header keeps its container.
				if (header.getParent() instanceof FullWidthLayout) {
					return (View) header.getParent();
				}
				FullWidthLayout container = new FullWidthLayout(getContext());
				// A view can have only one parent, so the header is detached from any other parent
				// before it is wrapped.
				if (header.getParent() instanceof ViewGroup) {
					((ViewGroup) header.getParent()).removeView(header);
				}
				container.addView(header);
				return container;
			}
			// The rest of the header's row: empty, as high as the header.
			return new View(getContext()) {
				@Override
				protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
					// Uses the header's last measured height, so the blank cells match the header
					// once its row has been measured.
					setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
				}
			};
		}
	}

	/**
	 * Holds a header and measures it at the grid's full inner width instead of one column's.
	 */
	private class FullWidthLayout extends FrameLayout {
		FullWidthLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The grid's measured width minus its horizontal padding.
			int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft() - HeaderGridView.this.getPaddingRight();
			// The incoming width spec, which is one column's width, is replaced; the height spec
			// is kept.
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}
}
