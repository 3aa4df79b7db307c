package com.soltevel.customer.presenter;

import com.soltevel.library.net.HttpCallback;
import com.soltevel.library.net.parse.BaseBean;

/**
 * Reports a submit outcome to the edit view. The server message goes to either the success or the
 * failure handler.
 */
class BaseCallback extends HttpCallback<BaseBean> {
    final UserEditPresenter presenter;
    BaseCallback(UserEditPresenter presenter) { this.presenter = presenter; }
    @Override
    protected void onSuccess(BaseBean data) {
        if (data.isSccess()) {
            presenter.getView().onSubmitSuccess(data.getMessage());
        } else {
            presenter.getView().onSubmitFailed(data.getMessage());
        }
    }
    @Override
    protected void onFailure(String error) {

    }
}
