package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.UserInfoBean;
import com.soltevel.library.net.HttpCallback;

class FavoriteCallback extends HttpCallback<UserInfoBean> {
    final UserCenterPresenter presenter;
    /**
     * Row of the item whose favorite state changed, handed back so the view can update that row.
     */
    final int position;

    FavoriteCallback(UserCenterPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    protected void onSuccess(UserInfoBean data) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideProgress();
            if (data.isSccess()) {
                presenter.getView().onUpdateSuccess(data, position);
            } else {
                presenter.getView().onFavoriteFailed(data.getMessage(), position);
            }
        }
    }

    @Override
    protected void onFailure(String error) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideProgress();
            // Passes -1 rather than the stored position, so the view must handle a failure that
            // names no row.
            presenter.getView().onFavoriteFailed(error, -1);
        }
    }
}
