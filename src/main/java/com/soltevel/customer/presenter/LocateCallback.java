/*
 * Passes the located city's code and name to the view for LocationPresenter.locate. On failure it
 * replaces the locating text with a failure message. It does not override onLocationChanged.
 */
package com.soltevel.customer.presenter;

import android.content.Context;

import com.soltevel.library.mvp.BaseLocationCallback;

class LocateCallback extends BaseLocationCallback {
    final LocationPresenter presenter;
    LocateCallback(LocationPresenter presenter, Context context) {
        super(presenter, context);
        this.presenter = presenter;
    }

    @Override
    public void onFailed() {
        if (presenter.isViewAttached()) {
            presenter.getView().showLocationText("定位失败");
        }
    }

    @Override
    protected void onCityLocated(String cityCode, String cityName) {
        if (presenter.isViewAttached()) {
            presenter.getView().onCityChanged(cityCode, cityName);
        }
    }
}
