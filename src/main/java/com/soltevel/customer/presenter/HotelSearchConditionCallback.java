/*
 * Handles the reply for hotel search conditions. It hides loading, then either gives the whole
 * response to the view or toasts the server message. Every step is skipped once the view has
 * detached.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.HotelSearchConditionBean;
import com.soltevel.library.net.RequestCallback;

class HotelSearchConditionCallback extends RequestCallback<HotelSearchConditionBean> {
    final HotelSearchConditionPresenter presenter;
    HotelSearchConditionCallback(HotelSearchConditionPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(HotelSearchConditionBean response) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            // isSccess separates a server-side rejection from a transport failure. A rejection
            // still arrives here and shows the server's message.
            if (response.isSccess()) {
                presenter.getView().showConditions(response);
            } else {
                presenter.getView().showToast(response.getMessage());
            }
        }
    }

    @Override
    protected void onFailure(String error) {
        // On a transport failure, loading is hidden and the error text from the network layer is
        // toasted.
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            presenter.getView().showToast(error);
        }
    }
}
