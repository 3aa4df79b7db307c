/*
 * Callbacks for one order's screen: the loaded order or an error, messages, a progress pair, the
 * refund result, and onOrderRestored with the order id and its earlier status.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.OrderBackMoney;
import com.soltevel.customer.bean.OrderListBean;
import com.soltevel.library.mvp.MvpView;

/**
 * One order, with cancel.
 */
public interface OrderDetailView extends MvpView {
    void onOrderRestored(String orderId, int preStatus);

    void showProgress();

    void hideLoading();

    void onOrderLoaded(OrderListBean.ResultEntity result);

    void showMessage(String message);

    void showError();

    void dismissProgressDialog();

    void onRefundSuccess(OrderBackMoney money);
}
