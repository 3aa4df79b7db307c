/*
 * Calls loadMore without checking the loading flag, so every tap calls onReload even while a load
 * is pending.
 */
package com.soltevel.library.customizeView.ptr;

import android.view.View;

/**
 * A tap on the footer loads more.
 */
class LoadMoreFooterClickListener implements View.OnClickListener {
    final LoadMoreListView listView;

    LoadMoreFooterClickListener(LoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.loadMore();
    }
}
