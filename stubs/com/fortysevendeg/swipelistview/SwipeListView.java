// Stand-in for 47deg SwipeListView (not served): a ListView whose rows can be swiped open; a tap on a row's front reaches the listener.
package com.fortysevendeg.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SwipeListView extends ListView {
    private final Set<Integer> openedPositions = new HashSet<>();
    private SwipeListViewListener swipeListViewListener;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (swipeListViewListener != null && position < getCount() - getFooterViewsCount()) {
                    swipeListViewListener.onClickFrontView(position - getHeaderViewsCount());
                }
            }
        });
    }

    public void setSwipeListViewListener(SwipeListViewListener listener) {
        swipeListViewListener = listener;
    }

    /**
     * Rows open here only through this call, never by a swipe as in SwipeListView; the listener
     * always gets toRight false here, and closing always reports fromRight true.
     */
    public void openAnimate(int position) {
        if (openedPositions.add(position) && swipeListViewListener != null) {
            swipeListViewListener.onOpened(position, false);
        }
    }

    public void closeAnimate(int position) {
        if (openedPositions.remove(position) && swipeListViewListener != null) {
            swipeListViewListener.onClosed(position, true);
        }
    }

    public void closeOpenedItems() {
        for (int position : new ArrayList<>(openedPositions)) {
            closeAnimate(position);
        }
    }
}
