/*
 * Drives the hotel detail screen: it supplies default stay dates, loads the hotel for a date
 * range, refreshes it, and adds or removes it as a favorite. Each request gets its own callback,
 * so a first load ends in onHotelLoaded while a refresh ends in onRoomsRefreshed or
 * showRefreshError.
 */
package com.soltevel.customer.presenter;

import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.HotelDetailView;
import com.soltevel.library.mvp.BasePresenter;
import com.soltevel.library.util.DateUtil;

import java.util.Calendar;

public class HotelDetailPresenter extends BasePresenter<HotelDetailView> {

    public void loadDefaultDates() {
        final Calendar calendarFrom = DateUtil.getDefaultInDate();
        final Calendar calendarTo = DateUtil.getDefaultOutDate();
        // Dates come from DateUtil's defaults and reach the view only while it is attached; no
        // server request is made.
        if (isViewAttached()) getView().onDateSelected(calendarFrom.getTime(), calendarTo.getTime());
    }

    public void loadDetail(Fragment fragment, int hotelId, String startDate, String endDate) {
        if (isViewAttached()) getView().showLoading();
        ServerApi.queryHotelById(fragment, new HotelDetailCallback(this), hotelId, startDate, endDate);
    }

    public void addFavorite(Fragment fragment, int hotelId) {
        ServerApi.collectHotel(fragment, new AddFavoriteCallback(this), hotelId);
    }

    /**
     * Unlike addFavorite, this takes the hotel id as a String, which is passed unchanged to
     * ServerApi.cancelCollect.
     */
    public void cancelFavorite(Fragment fragment, String hotelId) {
        ServerApi.cancelCollect(fragment, new UnfavoriteCallback(this), hotelId);
    }

    public void refreshDetail(Fragment fragment, int hotelId, String startDate, String endDate) {
        if (isViewAttached()) getView().onRefreshStart();
        ServerApi.queryHotelById(fragment, new HotelDetailRefreshCallback(this), hotelId, startDate, endDate);
    }
}
