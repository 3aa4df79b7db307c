/*
 * Reports the outcome of one user-field update to UserCenterPresenter's view, ending progress
 * first and then passing the whole bean or the server's message together with the update's type.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.UserInfoBean;
import com.soltevel.library.net.HttpCallback;

/**
 * One instance per update, since each carries its own type; reusing one for another field would
 * report the wrong type.
 */
class UserUpdateCallback extends HttpCallback<UserInfoBean> {
    final UserCenterPresenter presenter;
    /**
     * Which field was updated, handed back so the view knows which update finished.
     */
    final int type;

    UserUpdateCallback(UserCenterPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    protected void onSuccess(UserInfoBean data) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideProgress();
            if (data.isSccess()) {
                // The whole bean goes to the view, not just its result, so the view must check
                // getResult for null itself.
                presenter.getView().onUpdateSuccess(data, type);
            } else {
                presenter.getView().onUpdateFailed(data.getMessage(), type);
            }
        }
    }

    @Override
    protected void onFailure(String error) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideProgress();
            // Passes -1 rather than the stored type, so the view must handle a failure that
            // names no update.
            presenter.getView().onUpdateFailed(error, -1);
        }
    }
}
