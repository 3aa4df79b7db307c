/*
 * Paged order list callbacks: onOrdersLoaded delivers each page and setLoadMoreEnabled says
 * whether more exist; showProgress and dismissProgressDialog form a progress pair separate from
 * showLoading and hideLoading.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.OrderListBean;
import com.soltevel.library.mvp.MvpView;

/**
 * A paged list of orders, with cancel and delete.
 */
public interface OrderListView extends MvpView {
    void showProgress();

    void showLoading();

    void dismissProgressDialog();

    void onDeleteSuccess(String msg);

    void showError();

    void showErrorMessage(String toast);

    void stopRefresh();

    void hideLoading();

    void setLoadMoreEnabled(boolean hasMore);

    void onOrdersLoaded(OrderListBean.ResultEntity result);

    void showToast(String toast);
}
