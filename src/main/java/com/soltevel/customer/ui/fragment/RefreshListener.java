/*
 * Handles the pull gesture on the comment list by restarting paging from the first page.
 */
package com.soltevel.customer.ui.fragment;

import com.soltevel.library.customizeView.ptr.PtrFrameLayout;
import com.soltevel.library.customizeView.ptr.PtrHandler;

/**
 * A pull reloads page 1, which replaces the list; the refresh header stands in for the loading view.
 */
class RefreshListener implements PtrHandler {

    final HotelCommentListFragment owner;

    RefreshListener(HotelCommentListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // currentPage is reset before the load, so the fragment's paging state matches the page
        // being fetched.
        owner.currentPage = 1;
        owner.loadComments(owner.hotelId, 1, true);
    }
}
