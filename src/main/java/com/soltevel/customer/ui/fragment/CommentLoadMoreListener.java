/*
 * Footer callback for HotelCommentListFragment's comment list.
 */
package com.soltevel.customer.ui.fragment;

import com.soltevel.library.customizeView.ptr.LoadMoreListView;

/**
 * The list's footer loads the next page, which the list appends.
 */
class CommentLoadMoreListener implements LoadMoreListView.ClickCallBack {

    final HotelCommentListFragment owner;

    CommentLoadMoreListener(HotelCommentListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReload() {
        // The pre-increment changes owner.currentPage itself before the call; for example, 1
        // becomes 2 and page 2 is requested.
        owner.loadComments(owner.hotelId, ++owner.currentPage, false);
    }
}
