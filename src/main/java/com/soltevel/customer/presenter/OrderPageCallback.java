/*
 * Handles one page of orders for OrderManagePresenter. It ends both loading indicators, enables
 * load-more only when the page has orders, and gives the view the whole paging envelope. Nothing
 * happens once the view has detached.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.OrderListBean;
import com.soltevel.library.net.RequestCallback;

class OrderPageCallback extends RequestCallback<OrderListBean> {
    final OrderManagePresenter presenter;
    OrderPageCallback(OrderManagePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(OrderListBean response) {
        if (presenter.isViewAttached()) {
            // Both indicators are ended because the page may come from a refresh or a first load.
            presenter.getView().stopRefresh();
            presenter.getView().hideLoading();
            if (response.isSccess()) {
                if(response.getResult() != null) {
                    // A page with orders keeps load-more on, and an empty or missing list turns it
                    // off. For example, 10 orders keeps it on and 0 turns it off.
                    if (response.getResult().getModel() != null && response.getResult().getModel().size() != 0) {
                        presenter.getView().setLoadMoreEnabled(true);
                    }else{
                        presenter.getView().setLoadMoreEnabled(false);
                    }
                    // Passes the whole ResultEntity, so the view also receives count, pageindex
                    // and pagesize.
                    presenter.getView().onOrdersLoaded(response.getResult());
                }
            } else {
                // A server rejection toasts its message and shows the error state.
                presenter.getView().showToast(response.getMessage());
                presenter.getView().showError();
            }
        }
    }

    @Override
    protected void onFailure(String error) {
        // Failure stops refresh and shows the error. hideLoading and load-more are left unchanged
        // on this path.
        if (presenter.isViewAttached()) {
            presenter.getView().stopRefresh();
            presenter.getView().showError();
        }
    }
}
