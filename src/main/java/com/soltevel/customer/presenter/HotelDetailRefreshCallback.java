/*
 * Handles a re-fetch of hotel detail started by refreshDetail: the view's load-more indicator is
 * stopped, a successful result goes to onRoomsRefreshed, and a server failure or request error
 * shows a refresh error with its message.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.HotelDetailBean;
import com.soltevel.library.net.RequestCallback;

class HotelDetailRefreshCallback extends RequestCallback<HotelDetailBean> {
    final HotelDetailPresenter presenter;

    HotelDetailRefreshCallback(HotelDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(HotelDetailBean data) {
        if (presenter.isViewAttached()) {
            presenter.getView().onLoadMoreStop();
            // A null response, or a successful one with no result, ends with only the indicator
            // stopped.
            if (data != null) {
                if (data.isSccess()) {
                    if (data.getResult() != null)
                        presenter.getView().onRoomsRefreshed(data.getResult());
                } else {
                    presenter.getView().showRefreshError(data.getMessage());
                }
            }
        }
    }

    @Override
    protected void onError(String message) {
        if (presenter.isViewAttached()) {
            presenter.getView().showRefreshError(message);
        }
    }
}
