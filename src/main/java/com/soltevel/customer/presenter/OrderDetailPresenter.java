/*
 * Presenter for the order detail screen: it reads the order id and status handed in a Bundle and
 * passes them to the view, loads the order through ServerApi.queryOrder, and starts a refund
 * through updateOrderStatus2. Replies come back through OrderDetailCallback and
 * OrderBackMoneyCallback, which hold this presenter and check its view when they arrive.
 */
package com.soltevel.customer.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.OrderDetailView;
import com.soltevel.library.mvp.BasePresenter;

/**
 * <p>订单详情</p>
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    /**
     *  从bundle中读取订单号和订单状态并交给页面
     */
    public void restoreOrderStatus(Bundle bundle){
        // A null bundle does nothing. A missing "orderid" gives null and a missing "orderstatus"
        // gives 0.
        if (bundle != null) {
            String order = bundle.getString("orderid");
            int status = bundle.getInt("orderstatus");

            if (isViewAttached()) {
                getView().onOrderRestored(order, status);
            }
        }
    }

    /**
     * No loading is shown here, though OrderDetailCallback hides loading on success.
     */
    public void loadOrder(Fragment fragment, String id) {
        // The fragment is passed along with the id, and the reply reaches the view only through
        // this presenter.
        ServerApi.queryOrder(fragment, id, new OrderDetailCallback(this));
    }

    /**
     * 订单退款
     */
    public void refundOrder(Fragment fragment, String id, int status) {
        // The progress dialog covers the refund and is dismissed by OrderBackMoneyCallback on both
        // paths.
        if (isViewAttached()) {
            getView().showProgress();
        }
        // The request is sent even when no view is attached; only the progress dialog is skipped
        // then.
        ServerApi.updateOrderStatus2(fragment, new OrderBackMoneyCallback(this), id, status);
    }
}
