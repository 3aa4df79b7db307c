/*
 * Paged comment callbacks: onCommentsLoaded carries its page number, so page 1 can replace the
 * list, and setHasMore switches further loading.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.HotelCommentListBean;
import com.soltevel.library.mvp.MvpView;

/**
 * A hotel's comments, paged.
 */
public interface CommentListView extends MvpView {
    void onRefreshStart();

    void onLoadMoreStop();

    void stopRefreshing();

    void setHasMore(boolean hasMore);

    void onCommentsLoaded(int page, HotelCommentListBean.ResultEntity result);

    void showToast(String message);

    void showError();
}
