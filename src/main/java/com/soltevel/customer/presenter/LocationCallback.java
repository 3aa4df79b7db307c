/*
 * Reports a location attempt started by LocationPresenter2 back to its LocationView, hiding the
 * locating indicator on both success and failure.
 */
package com.soltevel.customer.presenter;

import android.content.Context;

import com.soltevel.library.mvp.BaseLocationCallback;

class LocationCallback extends BaseLocationCallback {
    final LocationPresenter2 presenter;

    LocationCallback(LocationPresenter2 presenter, Context context) {
        super(presenter, context);
        this.presenter = presenter;
    }

    @Override
    protected void onLocationChanged(double latitude, double longitude) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLocating();
            presenter.getView().onLocated(latitude, longitude);
        }
    }

    @Override
    public void onFailed() {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLocating();
            // Failure gives the view no coordinates, only a fixed prompt to retry.
            presenter.getView().showMessage("定位失败,请重试");
        }
    }
}
