/*
 * Checks only when scrolling comes to rest, so a fling past the end calls loadMore once; the last
 * visible position equals getCount() - 1 only when the footer row, which ListView counts, is on
 * screen.
 */
package com.soltevel.library.customizeView.ptr;

import android.widget.AbsListView;

/**
 * A scroll that comes to rest with the footer in view loads more, unless a load is pending.
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final LoadMoreListView listView;

    LoadMoreScrollListener(LoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && listView.hasMore() && !listView.loading
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            listView.loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
