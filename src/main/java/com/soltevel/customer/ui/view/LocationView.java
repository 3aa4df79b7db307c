/*
 * Callbacks for the home page: the located place as text, the banner or its error, messages and
 * toasts, and the chosen coordinates, city and dates. The three default methods have empty bodies,
 * so implementers need not override them, and calling them changes nothing unless an implementer
 * does.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.BannerBean;
import com.soltevel.library.mvp.MvpView;

import java.util.Date;

/**
 * Home page: located city, banner, default dates and the nearby search.
 */
public interface LocationView extends MvpView {
    void showLocationText(String text);

    void showBanner(BannerBean.ResultBean result);

    void showBannerError(String message);

    void showMessage(String message);

    void dismissProgress();

    void showToastMessage(String message);

    void onLocationSelected(String latitude, String longitude);

    void onCityChanged(String code, String name);

    void onDatesSelected(Date checkIn, Date checkOut);

    // LocationPresenter2 reports these; no screen hosts it, so they do nothing by default.
    default void showLocating() {
    }

    default void hideLocating() {
    }

    default void onLocated(double latitude, double longitude) {
    }
}
