/*
 * Shows loading on the attached view and requests a hotel's pictures by String id;
 * HotelImagesCallback handles the response.
 */
package com.soltevel.customer.presenter;

import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.LoadingView;
import com.soltevel.library.mvp.BasePresenter;

public class HotelImagesPresenter extends BasePresenter<LoadingView> {

    public void loadImages(Fragment fragment, String hotelId) {
        if(isViewAttached()) getView().showLoading();
        ServerApi.queryHotelPics(fragment, new HotelImagesCallback(this), hotelId);
    }
}
