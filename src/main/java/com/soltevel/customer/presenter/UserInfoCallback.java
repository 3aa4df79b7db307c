/*
 * Handles the login reply for UserInfoPresenter. It hides loading, then gives the user data to
 * onLoginSuccess or shows a message. Nothing happens once the view has detached.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.UserInfoBean;
import com.soltevel.library.net.RequestCallback;

class UserInfoCallback extends RequestCallback<UserInfoBean> {
    final UserInfoPresenter presenter;
    UserInfoCallback(UserInfoPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(UserInfoBean response) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            if (response.isSccess()) {
                // A success reply with a null result hides loading without calling onLoginSuccess.
                if (response.getResult() != null)
                    presenter.getView().onLoginSuccess(response.getResult());
            } else {
                // A server rejection shows the server's message.
                presenter.getView().showMessage(response.getMessage());
            }
        }
    }

    @Override
    protected void onFailure(String error) {
        // A transport failure hides loading and shows the error text from the network layer.
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(error);
        }
    }
}
