/*
 * Implemented by OrderFormFragment: a progress pair around the submit, the created order, and a
 * message that it shows as a toast.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.WaitPayBean;
import com.soltevel.library.mvp.MvpView;

/**
 * The order form.
 */
public interface OrderView extends MvpView {
    void showProgress();

    void hideProgress();

    void onOrderCreated(WaitPayBean.ResultEntity result);

    void showMessage(String message);
}
