/*
 * Delivers the district lookup started by HotelPositionPresenter to its view. The callback holds
 * the presenter and checks attachment on every reply, so replies that arrive after the view is
 * gone are dropped.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.DistrictBean;
import com.soltevel.library.net.RequestCallback;

class HotelPositionCallback extends RequestCallback<DistrictBean> {
    final HotelPositionPresenter presenter;
    HotelPositionCallback(HotelPositionPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(DistrictBean response) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            // There is no isSccess check here, only a null check. A reply with no result hides
            // loading and shows nothing.
            if (response.getResult() != null)
                presenter.getView().showCities(response.getResult());
        }
    }

    @Override
    protected void onFailure(String error) {
        // Failure calls showError only. hideLoading is not called on this path.
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }
}
