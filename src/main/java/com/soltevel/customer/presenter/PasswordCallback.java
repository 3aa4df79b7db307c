/*
 * Handles a UserEditPresenter request that returns user info: it ends loading, then passes the
 * result to onPasswordUpdated or the server's message or the network error to showMessage.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.UserInfoBean;
import com.soltevel.library.net.HttpCallback;

/**
 * Delivers the user-info response to the edit view. Every view call is skipped once the view has
 * detached.
 */
class PasswordCallback extends HttpCallback<UserInfoBean> {
    final UserEditPresenter presenter;
    PasswordCallback(UserEditPresenter presenter) { this.presenter = presenter; }
    @Override
    protected void onSuccess(UserInfoBean data) {
        if (presenter.isViewAttached()) {
            // Loading ends on any server reply. A success with a null result shows nothing
            // further.
            presenter.getView().hideLoading();
            if (data.isSccess()) {
                if (data.getResult() != null) {
                    presenter.getView().onPasswordUpdated(data.getResult());
                }
            } else {
                presenter.getView().showMessage(data.getMessage());
            }
        }
    }
    @Override
    protected void onFailure(String error) {
        // A network failure also ends loading, so every path that reaches an attached view clears
        // its loading state.
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(error);
        }
    }
}
