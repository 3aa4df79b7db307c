package com.soltevel.customer.presenter;

import android.content.Context;

import com.soltevel.customer.util.LogUtil;
import com.soltevel.library.mvp.BaseLocationCallback;

/**
 * Hands raw coordinates to the view as strings, and the city result is only logged. Both the fix
 * and the failure first close the locating dialog.
 */
class CoordinateCallback extends BaseLocationCallback {
    final LocationPresenter presenter;
    CoordinateCallback(LocationPresenter presenter, Context context) {
        super(presenter, context);
        this.presenter = presenter;
    }
    @Override
    public void onFailed() {
        if (presenter.isViewAttached()) {
            presenter.getView().dismissProgress();
            presenter.getView().showToastMessage("定位失败");
        }
    }
    @Override
    protected void onLocationChanged(double latitude, double longitude) {
        if (presenter.isViewAttached()) {
            presenter.getView().dismissProgress();
            presenter.getView().onLocationSelected(String.valueOf(latitude), String.valueOf(longitude));
        }
    }
    @Override
    protected void onCityLocated(String cityCode, String cityName) {
        LogUtil.log("城市" + cityName + "编码：" + cityCode);
    }
}
