/*
 * Hides loading and shows a hotel's introduction on success, or the empty state when a successful
 * response carries no result.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.HotelIntroduceeBean;
import com.soltevel.library.net.RequestCallback;

class HotelIntroduceCallback extends RequestCallback<HotelIntroduceeBean> {
    final HotelIntroducePresenter presenter;

    HotelIntroduceCallback(HotelIntroducePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(HotelIntroduceeBean data) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            // When the server reports failure, nothing beyond hiding loading happens; only a
            // request error reaches showError.
            if (data.isSccess()) {
                if (data.getResult() != null) {
                    presenter.getView().showIntroduce(data.getResult());
                } else {
                    presenter.getView().showEmpty();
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
