/*
 * Starts a version check that the user can see. VersionCallback turns the loading state off again.
 */
package com.soltevel.customer.presenter;

import android.app.Activity;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.VersionView;
import com.soltevel.library.mvp.BasePresenter;

/**
 * <p>版本逻辑</p>
 */
public class VersionPresenter extends BasePresenter<VersionView> {

    /**
     * 检查版本
     */
    public void checkVersion(Activity act) {
        if (isViewAttached()) {
            // Sets the loading state, which VersionCallback clears on both success and failure.
            getView().setLoading(true);
        }
        ServerApi.checkAppUpdate(act, new VersionCallback(this));
    }
}
