/*
 * Stand-in for SuperRecyclerView's OnMoreListener (com.malinskiy:superrecyclerview, not served by any
 * registry): told when the list is scrolled near its end.
 */
package com.malinskiy.superrecyclerview;

public interface OnMoreListener {
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
