/*
 * Loads and updates the user's profile for the user center screen. Loading uses the loading view
 * and updates use a progress dialog, and each request has its own callback.
 */
package com.soltevel.customer.presenter;

import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.UserCenterView;
import com.soltevel.library.mvp.BasePresenter;

import org.json.JSONObject;

/**
 * <p>个人中心页面</p>
 */
public class UserCenterPresenter extends BasePresenter<UserCenterView> {
    public void loadUserCenter(Fragment fragment) {
        // The loading view is shown only when attached. The request is sent either way.
        if (isViewAttached()) {
            getView().showLoading();
        }

        // Only the fragment and callback are passed. No user id is supplied from here.
        ServerApi.queryUserById(fragment,new UserCenterCallback(this));
    }

    /**
     * Uses the progress dialog rather than the loading view. type is handed to the callback.
     */
    public void updateUser(Fragment fragment, JSONObject param, int type) {
        if (isViewAttached()) {
            getView().showProgressDialog();
        }

        ServerApi.updateUser(fragment, new UserUpdateCallback(this,type),param);
    }
}
