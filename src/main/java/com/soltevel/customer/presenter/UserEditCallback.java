package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.UserInfoBean;
import com.soltevel.library.net.RequestCallback;

class UserEditCallback extends RequestCallback<UserInfoBean> {
    final UserEditPresenter presenter;
    /**
     * Holds the type given to register, handed back to onRegisterSuccess so the view knows which
     * update finished.
     */
    final int position;
    UserEditCallback(UserEditPresenter presenter, int position){
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    protected void onSuccess(UserInfoBean response) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            if (response.isSccess()) {
                // A success status with a null result hides loading without calling onRegisterSuccess.
                if (response.getResult() != null)
                    presenter.getView().onRegisterSuccess(response.getResult(), position);
            } else {
                presenter.getView().showMessage(response.getMessage());
            }
        }
    }

    @Override
    protected void onFailure(String error) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(error);
        }
    }
}
