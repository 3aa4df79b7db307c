/*
 * Passes a hotel image response to the LoadingView: success shows the images, a server failure
 * shows the empty state and a request error shows the error state.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.HotelImagesBean;
import com.soltevel.library.net.RequestCallback;

class HotelImagesCallback extends RequestCallback<HotelImagesBean> {
    final HotelImagesPresenter presenter;

    HotelImagesCallback(HotelImagesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(HotelImagesBean data) {
        // A null response returns before the attach check, so hideLoading is not called and the
        // view keeps its loading state.
        if (data == null)
            return;
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            if (data.isSccess()) {
                presenter.getView().showImages(data);
            } else {
                presenter.getView().showEmpty();
            }
        }
    }

    @Override
    protected void onError(String message) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }
}
