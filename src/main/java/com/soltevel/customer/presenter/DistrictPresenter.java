/*
 * Requests the districts of one city, given by id and name, and shows loading first;
 * DistrictCallback replaces it with content on every reply.
 */
package com.soltevel.customer.presenter;

import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.DistrictView;
import com.soltevel.library.mvp.BasePresenter;

public class DistrictPresenter extends BasePresenter<DistrictView> {
    public void loadDistricts(Fragment fragment, String cityId, String cityName) {
        if (isViewAttached())
            getView().showLoading();
        ServerApi.queryDistricts(fragment, cityId, cityName, new DistrictCallback(this));
    }
}
