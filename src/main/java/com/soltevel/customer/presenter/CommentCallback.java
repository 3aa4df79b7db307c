package com.soltevel.customer.presenter;

import com.soltevel.library.net.HttpCallback;
import com.soltevel.library.net.parse.BaseBean;

class CommentCallback extends HttpCallback<BaseBean> {
    final CommentPresenter presenter;
    CommentCallback(CommentPresenter presenter) { this.presenter = presenter; }
    @Override
    protected void onSuccess(BaseBean data) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            // Success only shows the server message. A rejection goes to onSubmitError, and a
            // network failure shows the error state without its text.
            if (data.isSccess()) {
                presenter.getView().onSubmitSuccess(data.getMessage());
            } else {
                presenter.getView().onSubmitError(data.getMessage());
            }
        }
    }
    @Override
    protected void onFailure(String error) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }
}
