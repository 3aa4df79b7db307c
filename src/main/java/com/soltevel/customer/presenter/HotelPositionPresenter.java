/*
 * Starts a district lookup filtered by city and name. It shows loading first when a view is
 * attached, and HotelPositionCallback handles the reply.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.fragment.HotelSearchPositionInfoActivity;
import com.soltevel.customer.ui.view.HotelPositionView;
import com.soltevel.library.mvp.BasePresenter;

/**
 * <p>查询地点逻辑</p>
 */
public class HotelPositionPresenter extends BasePresenter<HotelPositionView> {

    public void loadHotelPosition(HotelSearchPositionInfoActivity act, String city, String name) {
        // The request is sent even when no view is attached. The callback checks attachment again
        // before touching the view.
        if (isViewAttached()) {
            getView().showLoading();
        }
        ServerApi.queryDistricts(act, city, name, new HotelPositionCallback(this));
    }
}
