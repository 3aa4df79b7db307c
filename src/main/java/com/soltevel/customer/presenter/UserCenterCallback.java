/*
 * Delivers a user-info reply to UserCenterPresenter's view: content is shown for any server reply,
 * then the result or the server's message follows.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.UserInfoBean;
import com.soltevel.library.net.HttpCallback;

/**
 * Same handling as PasswordCallback but for the user-center view. A network failure shows the
 * error state instead of a message.
 */
class UserCenterCallback extends HttpCallback<UserInfoBean> {
    final UserCenterPresenter presenter;
    UserCenterCallback(UserCenterPresenter presenter) { this.presenter = presenter; }
    @Override
    protected void onSuccess(UserInfoBean data) {
        if (presenter.isViewAttached()) {
            // Runs before the status check, so a failing status still shows the content, with the
            // server's message as well.
            presenter.getView().showContent();
            if (data.isSccess()) {
                if (data.getResult() != null) {
                    presenter.getView().onUserInfoLoaded(data.getResult());
                }
            } else {
                presenter.getView().showMessage(data.getMessage());
            }
        }
    }
    @Override
    protected void onFailure(String error) {
        // No message is passed on; the view shows only its error state.
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }
}
