// Stand-in for 47deg SwipeListView's listener (not served): the row events a SwipeListView reports.
package com.fortysevendeg.swipelistview;

public interface SwipeListViewListener {
    void onOpened(int position, boolean toRight);

    void onClosed(int position, boolean fromRight);

    void onClickFrontView(int position);
}
