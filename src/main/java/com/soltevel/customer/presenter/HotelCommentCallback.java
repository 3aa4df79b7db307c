/*
 * Turns a hotel comment page response into CommentListView calls for HotelCommentPresenter: the
 * load-more and refresh indicators stop, hasMore is set from whether the page held comments, and
 * the result is passed on with its page number. A response without a result shows the server
 * message and the error state, and no view call happens once the view is detached.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.HotelCommentListBean;
import com.soltevel.library.net.RequestCallback;

class HotelCommentCallback extends RequestCallback<HotelCommentListBean> {
    final HotelCommentPresenter presenter;
    final int page;
    
    HotelCommentCallback(HotelCommentPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    protected void onSuccess(HotelCommentListBean data) {
        if (presenter.isViewAttached()) {
            presenter.getView().onLoadMoreStop();
            presenter.getView().stopRefreshing();
            if (data.getResult() != null) {
                HotelCommentListBean.ResultEntity.CommentsEntity commentsEntity = data.getResult().getComments();
                // A null comments entity, a null list or an empty list each mean no more pages;
                // one or more comments set hasMore to true.
                if (commentsEntity == null || commentsEntity.getComtent() == null || commentsEntity.getComtent().size() == 0) {
                    presenter.getView().setHasMore(false);
                } else {
                    presenter.getView().setHasMore(true);
                }
                presenter.getView().onCommentsLoaded(page, data.getResult());
            } else {
                presenter.getView().showToast(data.getMessage());
                presenter.getView().showError();
            }
        }
    }

    @Override
    protected void onError(String message) {
        if (presenter.isViewAttached()) {
            presenter.getView().stopRefreshing();
            presenter.getView().showError();
        }
    }
}
