/*
 * Requests a page of nearby hotels with query parameters built by the caller. NearHotelCallback
 * handles the reply.
 */
package com.soltevel.customer.presenter;

import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.NearHotelView;
import com.soltevel.library.mvp.BasePresenter;

import org.json.JSONObject;

/**
 * <p>附近酒店查询</p>
 */
public class NearHotelPresenter extends BasePresenter<NearHotelView> {

    public void loadNearHotelList(Fragment act, boolean isRefresh, int pageIndex, JSONObject param) {
        // The loading view is shown only for non-refresh loads. A refresh is ended through
        // stopRefresh in the callback.
        if (isViewAttached() && !isRefresh) {
            getView().showLoading();
        }
        // ServerApi receives only param. pageIndex goes only to the callback, which passes it back
        // to showHotels.
        ServerApi.queryHotelsPage(act, new NearHotelCallback(this, pageIndex), param);
    }
}
