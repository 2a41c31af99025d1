// Stand-in for SuperListView (not served): a ListView under pull-to-refresh that asks for more items near its end.
package com.quentindommerc.superlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * Wraps a ListView in a SwipeRefreshLayout, which stays disabled until a refresh listener is set,
 * and puts a progress bar at the bottom. Scrolling to within itemLeftMoreNum rows of the end shows
 * the bar and calls the more listener once. Only a data change in an adapter passed to setAdapter
 * clears loadingMore so the listener can fire again; hideMoreProgress does not.
 */
public class SuperListView extends FrameLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private final ProgressBar moreProgress;
    private OnMoreListener onMoreListener;
    private int itemLeftMoreNum = 10;
    private boolean loadingMore;

    public SuperListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(false);
        listView = new ListView(context);
        swipeRefreshLayout.addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        moreProgress = new ProgressBar(context);
        moreProgress.setVisibility(View.GONE);
        addView(moreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastVisibleItem = firstVisibleItem + visibleItemCount;
                if (onMoreListener != null && !loadingMore && totalItemCount > 0
                        && totalItemCount - lastVisibleItem < itemLeftMoreNum) {
                    loadingMore = true;
                    moreProgress.setVisibility(View.VISIBLE);
                    onMoreListener.onMoreAsked(listView.getAdapter().getCount(), itemLeftMoreNum, lastVisibleItem);
                }
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
        // New data ends a refresh or a load of more items.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                swipeRefreshLayout.setRefreshing(false);
                loadingMore = false;
                moreProgress.setVisibility(View.GONE);
            }
        });
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshingColor(int color1, int color2, int color3, int color4) {
        swipeRefreshLayout.setColorSchemeColors(color1, color2, color3, color4);
    }

    public void setupMoreListener(OnMoreListener onMoreListener, int max) {
        this.onMoreListener = onMoreListener;
        itemLeftMoreNum = max;
    }

    public void hideMoreProgress() {
        moreProgress.setVisibility(View.GONE);
    }
}
