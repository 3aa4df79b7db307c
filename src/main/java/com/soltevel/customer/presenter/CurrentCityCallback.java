/*
 * Fills in the CitysBean given by CityPresenter.locate from the location result and shows it as
 * the current city. A failure sets the code to "-1" and the name to a failure label, so the view
 * still gets an entry.
 */
package com.soltevel.customer.presenter;

import android.content.Context;

import com.soltevel.customer.bean.CityBean.ResultBean.CitysBean;
import com.soltevel.library.mvp.BaseLocationCallback;

class CurrentCityCallback extends BaseLocationCallback {
    final CityPresenter presenter;
    final CitysBean city;
    CurrentCityCallback(CityPresenter presenter, Context context, CitysBean city) {
        super(presenter, context);
        this.presenter = presenter;
        this.city = city;
    }

    @Override
    public void onFailed() {
        city.setCode("-1");
        city.setName("定位失败");
        if (presenter.isViewAttached()) {
            presenter.getView().showCurrentCity(city);
        }
    }

    @Override
    protected void onCityLocated(String cityCode, String cityName) {
        //获取城市名称
        city.setCode(cityCode);
        // Appends 市 (city) unless the name already contains it after the first character; a name
        // without it gains the suffix.
        if (cityName.indexOf("市") > 0) {
            city.setName(cityName);
        } else {
            city.setName(cityName + "市");
        }
        city.setIndex("当前城市");
        if (presenter.isViewAttached()) {
            presenter.getView().showCurrentCity(city);
        }
    }
}
