/*
 * Callbacks for the filter screen: the loaded conditions, a toast message and hiding the loading
 * view; it has no separate error state.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.HotelSearchConditionBean;
import com.soltevel.library.mvp.MvpView;

/**
 * Hotel search filter conditions.
 */
public interface HotelSearchView extends MvpView {
    void hideLoading();

    void showConditions(HotelSearchConditionBean bean);

    void showToast(String msg);
}
