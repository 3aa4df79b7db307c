/*
 * Sends a login with phone and password. UserInfoCallback handles the reply.
 */
package com.soltevel.customer.presenter;

import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.UserInfoView;
import com.soltevel.library.mvp.BasePresenter;

/**
 * <p>用户登录逻辑</p>
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    public void login(Fragment fragment, String phone, String psw) {
        if (isViewAttached()) {
            // Shown only when attached. UserInfoCallback hides it on both success and failure.
            getView().showLoading();
        }
        ServerApi.login(fragment, new UserInfoCallback(this), phone, psw);
    }
}
