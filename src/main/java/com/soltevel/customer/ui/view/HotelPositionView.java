/*
 * Callbacks for the position picker: a loading pair, the city's places as one bean, and an error
 * state.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.DistrictBean;
import com.soltevel.library.mvp.MvpView;

/**
 * Places to search around in a city.
 */
public interface HotelPositionView extends MvpView {
    void showLoading();

    void hideLoading();

    void showCities(DistrictBean.ResultBean bean);

    void showError();
}
