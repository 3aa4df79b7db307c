/*
 * Delivers the order-detail reply to OrderDetailPresenter's view, checking first that the view is
 * still attached, so a reply that arrives after the screen has closed is dropped.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.OrderListBean;
import com.soltevel.library.net.RequestCallback;

/**
 * Made per request by OrderDetailPresenter.loadOrder and holds the presenter rather than the view,
 * so each call reads the view as it is when the reply arrives.
 */
class OrderDetailCallback extends RequestCallback<OrderListBean> {
    final OrderDetailPresenter presenter;
    OrderDetailCallback(OrderDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(OrderListBean response) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            if (response.isSccess()) {
                // A success status with a null result hides loading and shows nothing. A failed
                // status shows the server message.
                if (response.getResult() != null)
                    presenter.getView().onOrderLoaded(response.getResult());
            } else {
                presenter.getView().showMessage(response.getMessage());
            }
        }
    }

    @Override
    protected void onFailure(String error) {
        if (presenter.isViewAttached()) {
            // A transport failure shows the error view but leaves loading as it was.
            presenter.getView().showError();
        }
    }
}
