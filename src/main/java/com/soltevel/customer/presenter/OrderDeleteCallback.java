/*
 * Handles the reply to an order status update sent by OrderManagePresenter.deleteOrder. It
 * dismisses the progress dialog, then reports success with the server message or shows an error.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.OrderDeleteBean;
import com.soltevel.library.net.RequestCallback;

class OrderDeleteCallback extends RequestCallback<OrderDeleteBean> {
    final OrderManagePresenter presenter;
    OrderDeleteCallback(OrderManagePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(OrderDeleteBean response) {
        if (presenter.isViewAttached()) {
            presenter.getView().dismissProgressDialog();
            // On success, the server's message text is passed to onDeleteSuccess.
            if (response.isSccess()) {
                presenter.getView().onDeleteSuccess(response.getMessage());
            } else {
                // A server rejection sets the error state and shows the message. A transport
                // failure below shows only the message.
                presenter.getView().showError();
                presenter.getView().showErrorMessage(response.getMessage());
            }
        }
    }

    @Override
    protected void onFailure(String error) {
        if (presenter.isViewAttached()) {
            presenter.getView().dismissProgressDialog();
            presenter.getView().showErrorMessage(error);
        }
    }
}
