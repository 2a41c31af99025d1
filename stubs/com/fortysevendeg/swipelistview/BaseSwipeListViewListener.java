// Stand-in for 47deg SwipeListView's listener base (not served): every event ignored unless overridden.
package com.fortysevendeg.swipelistview;

public class BaseSwipeListViewListener implements SwipeListViewListener {
    @Override
    public void onOpened(int position, boolean toRight) {
    }

    @Override
    public void onClosed(int position, boolean fromRight) {
    }

    @Override
    public void onClickFrontView(int position) {
    }
}
