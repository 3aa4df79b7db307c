/*
 * Paged hotel list callbacks: showHotels passes the page index with each result, so the screen can
 * tell a first page from a later one, and setLoadMoreEnabled switches paging on or off.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.NearHotelListBean;
import com.soltevel.library.mvp.MvpView;

/**
 * The hotel search result list, paged.
 */
public interface NearHotelView extends MvpView {
    void showLoading();

    void hideLoading();

    void stopRefresh();

    void setLoadMoreEnabled(boolean enabled);

    void showHotels(int pageIndex, NearHotelListBean.ResultEntity result);

    void showMessage(String message);

    void showError();
}
