/*
 * Reports the outcome of OrderPresenter.submitOrder. Every reply and every failure hides the
 * progress shown at submit time. A success with a result goes to onOrderCreated, while a success
 * without one only hides progress. A rejected reply shows the server message, and a network
 * failure shows the transport error.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.WaitPayBean;
import com.soltevel.library.net.HttpCallback;

class OrderCallback extends HttpCallback<WaitPayBean> {
    final OrderPresenter presenter;
    OrderCallback(OrderPresenter presenter) { this.presenter = presenter; }
    @Override
    protected void onSuccess(WaitPayBean data) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideProgress();
            if (data.isSccess()) {
                if (data.getResult() != null) {
                    presenter.getView().onOrderCreated(data.getResult());
                }
            } else {
                presenter.getView().showMessage(data.getMessage());
            }
        }
    }
    @Override
    protected void onFailure(String error) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideProgress();
            presenter.getView().showMessage(error);
        }
    }
}
