/*
 * Routes the reply of a request made through UserEditPresenter to onCodeSent or onCodeError, and
 * only while the view is attached.
 */
package com.soltevel.customer.presenter;

import com.soltevel.library.net.HttpCallback;
import com.soltevel.library.net.parse.BaseBean;

/**
 * Reports a submit outcome to the edit view. A rejection's server message and a network failure
 * go to the failure handler.
 */
class CodeCallback extends HttpCallback<BaseBean> {
    final UserEditPresenter presenter;
    CodeCallback(UserEditPresenter presenter) { this.presenter = presenter; }
    @Override
    protected void onSuccess(BaseBean data) {
        // Unlike PasswordCallback, nothing here hides loading or progress, so the view must clear
        // that itself.
        if (presenter.isViewAttached()) {
            if (data.isSccess()) {
                presenter.getView().onCodeSent();
            } else {
                presenter.getView().onCodeError(data.getMessage());
            }
        }
    }
    @Override
    protected void onFailure(String error) {
        if (presenter.isViewAttached()) {
            presenter.getView().onCodeError(error);
        }
    }
}
