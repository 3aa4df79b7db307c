/*
 * Callbacks for the hotel detail screen, grouped by request: the first load (showLoading,
 * onHotelLoaded, showError, onLoadError), the room refresh (onRefreshStart, onRoomsRefreshed,
 * showRefreshError), and separate success and error pairs for adding and removing a favourite.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.HotelDetailBean;
import com.soltevel.library.mvp.MvpView;

import java.util.Date;

/**
 * Hotel detail: dates, rooms and the favourite state.
 */
public interface HotelDetailView extends MvpView {
    void onDateSelected(Date in, Date out);

    void showLoading();

    void onRefreshStart();

    void hideLoading();

    void onHotelLoaded(HotelDetailBean.ResultEntity result);

    void showError();

    void onLoadError(String message);

    void onLoadMoreStop();

    void onRoomsRefreshed(HotelDetailBean.ResultEntity result);

    void showRefreshError(String message);

    void onCollectSuccess(String message);

    void onCollectError(String message);

    void onUncollectSuccess(String message);

    void onUncollectError(String message);
}
