/*
 * Turns the add-favourite reply into a single view call: the success text, the server's message,
 * or the network error text. Nothing reaches the view once it has detached.
 */
package com.soltevel.customer.presenter;

import com.soltevel.library.net.RequestCallback;
import com.soltevel.library.net.parse.BaseBean;

/**
 * Reports the outcome of adding a favorite. A network failure's text goes to onCollectError.
 */
class AddFavoriteCallback extends RequestCallback<BaseBean> {
    final HotelDetailPresenter presenter;

    AddFavoriteCallback(HotelDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseBean data) {
        // The request can finish after the screen has gone, so the view is checked before every
        // use.
        if (presenter.isViewAttached()) {
            if (data.isSccess()) {
                // The success text is fixed, and on failure the server's own message is shown.
                presenter.getView().onCollectSuccess("收藏成功");
            } else {
                presenter.getView().onCollectError(data.getMessage());
            }
        }
    }

    @Override
    protected void onError(String message) {
        if (presenter.isViewAttached()) {
            presenter.getView().onCollectError(message);
        }
    }
}
