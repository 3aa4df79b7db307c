package com.soltevel.customer.presenter;

import android.content.Context;

import com.soltevel.customer.util.LogUtil;
import com.soltevel.customer.presenter.LocationCallback;

/**
 * Hands raw coordinates to the view as strings, and the city result is only logged. Both the fix
 * and the failure show loading first.
 */
class CoordinateCallback extends LocationCallback {
    final LocationPresenter presenter;
    CoordinateCallback(LocationPresenter presenter, Context context) {
        super(presenter, context);
        this.presenter = presenter;
    }
    @Override
    public void onFailed() {
        if (presenter.isViewAttached()) {
            presenter.getView().showLoading();
            presenter.getView().onLocateFailed("定位失败");
        }
    }
    @Override
    protected void onLocationChanged(double latitude, double longitude) {
        if (presenter.isViewAttached()) {
            presenter.getView().showLoading();
            presenter.getView().onLocated(String.valueOf(latitude), String.valueOf(longitude));
        }
    }
    @Override
    protected void onCityLocated(String cityCode, String cityName) {
        LogUtil.log("城市" + cityName + "编码：" + cityCode);
    }
}
