/*
 * Handles the refund reply for OrderDetailPresenter. It always dismisses the progress dialog
 * first, then reports a refund success or the server's message while the view is attached.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.OrderBackMoney;
import com.soltevel.library.net.RequestCallback;

class OrderBackMoneyCallback extends RequestCallback<OrderBackMoney> {
    final OrderDetailPresenter presenter;
    OrderBackMoneyCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(OrderBackMoney response) {
        if (presenter.isViewAttached()) {
            presenter.getView().dismissProgressDialog();
            // Success passes the whole response to onRefundSuccess. A server rejection shows only
            // its message.
            if (response.isSccess()) {
                presenter.getView().onRefundSuccess(response);
            } else {
                presenter.getView().showMessage(response.getMessage());
            }
        }
    }

    @Override
    protected void onFailure(String error) {
        // A transport failure only dismisses the dialog, and the error text is not shown.
        if (presenter.isViewAttached()) {
            presenter.getView().dismissProgressDialog();
        }
    }
}
