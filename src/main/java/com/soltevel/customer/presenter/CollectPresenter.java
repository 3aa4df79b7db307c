/*
 * Starts the two saved-hotel requests, each with its own callback. cancelCollect shows progress
 * first, which CancelCollectCallback dismisses on every outcome. loadCollect shows nothing before
 * sending.
 */
package com.soltevel.customer.presenter;

import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.CollectView;
import com.soltevel.library.mvp.BasePresenter;

public class CollectPresenter extends BasePresenter<CollectView> {
    public void loadCollect(Fragment fragment) {
        ServerApi.queryCollect(fragment, new CollectListCallback(this));
    }

    public void cancelCollect(Fragment fragment, String hotelId) {
        if (isViewAttached()) {
            getView().showProgress();
        }
        ServerApi.cancelCollect(fragment, new CancelCollectCallback(this), hotelId);
    }
}
