/*
 * Starts a hotel comment page request whose response HotelCommentCallback turns into calls on the
 * CommentListView.
 */
package com.soltevel.customer.presenter;

import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.CommentListView;
import com.soltevel.library.mvp.BasePresenter;

public class HotelCommentPresenter extends BasePresenter<CommentListView> {
    public void loadComments(Fragment fragment, boolean refresh, int hotelId, int page, int size) {
        if (isViewAttached() && !refresh) getView().onRefreshStart();
        // The request runs even without an attached view; the callback then skips every view call.
        ServerApi.queryHotelComments(fragment, new HotelCommentCallback(this, page), hotelId, page, size);
    }
}
