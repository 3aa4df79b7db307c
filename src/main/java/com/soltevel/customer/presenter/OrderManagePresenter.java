/*
 * Drives the order list screen. It pages orders by status filter and changes an order's status,
 * and each request has its own callback that updates the same OrderListView.
 */
package com.soltevel.customer.presenter;

import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.OrderListView;
import com.soltevel.library.mvp.BasePresenter;

/**
 * <p>订单管理逻辑</p>
 */
public class OrderManagePresenter extends BasePresenter<OrderListView> {

    /**
     * Sends updateOrderStatus with id and status. OrderDeleteCallback handles the reply as a
     * deletion.
     */
    public void deleteOrder(Fragment fragment, String id, int status) {
        // Uses the progress dialog, which OrderDeleteCallback dismisses on both success and
        // failure.
        if (isViewAttached()) {
            getView().showProgress();
        }
        ServerApi.updateOrderStatus(fragment, new OrderDeleteCallback(this), id, status);
    }

    public void loadOrderPage(Fragment fragment, boolean isRefresh, int status, int pageIndex, int pageSize) {
        // The loading view is shown only for non-refresh loads. A refresh is ended by stopRefresh
        // in OrderPageCallback.
        if (isViewAttached() && !isRefresh) {
            getView().showLoading();
        }
        // The status filter, page index and page size all go to the server. The callback receives
        // only the presenter, not the page index.
        ServerApi.queryOrders(fragment, new OrderPageCallback(this), status, pageIndex, pageSize);
    }
}
