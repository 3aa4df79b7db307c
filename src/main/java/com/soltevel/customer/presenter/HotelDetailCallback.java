/*
 * Delivers the first load of a hotel's detail to the view: loading is hidden, a successful
 * response with a result goes to onHotelLoaded, and a server failure shows the error state plus
 * the server message.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.HotelDetailBean;
import com.soltevel.library.net.RequestCallback;

class HotelDetailCallback extends RequestCallback<HotelDetailBean> {
    final HotelDetailPresenter presenter;

    HotelDetailCallback(HotelDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(HotelDetailBean data) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            // A null response only hides loading, and a successful response with no result changes
            // nothing else on the view.
            if (data != null) {
                if (data.isSccess()) {
                    if (data.getResult() != null)
                        presenter.getView().onHotelLoaded(data.getResult());
                } else {
                    presenter.getView().showError();
                    presenter.getView().onLoadError(data.getMessage());
                }
            }
        }
    }

    @Override
    protected void onError(String message) {
        if (presenter.isViewAttached())
            presenter.getView().showError();
    }
}
