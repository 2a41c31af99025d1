// Stand-in for SuperListView's load-more listener (not served).
package com.quentindommerc.superlistview;

public interface OnMoreListener {
    void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos);
}
