/*
 * Shows loading on the attached IntroduceView and requests the hotel's info by id, with
 * HotelIntroduceCallback turning the response into view calls.
 */
package com.soltevel.customer.presenter;

import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.IntroduceView;
import com.soltevel.library.mvp.BasePresenter;

public class HotelIntroducePresenter extends BasePresenter<IntroduceView> {
    public void loadIntroduce(Fragment fragment, String hotelId) {
        if (isViewAttached()) getView().showLoading();
        ServerApi.queryHotelInfo(fragment, new HotelIntroduceCallback(this), hotelId);
    }
}
