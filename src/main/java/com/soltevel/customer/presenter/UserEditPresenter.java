package com.soltevel.customer.presenter;

import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.RegisterView;
import com.soltevel.library.mvp.BasePresenter;

/**
 * <p>用户更新资料逻辑</p>
 */
public class UserEditPresenter extends BasePresenter<RegisterView> {

    /**
     * 发送验证码
     */
    public void loadProfile(Fragment fragment, String phone, String code) {
        // Sends phone and code through sendCode with no loading shown. The reply goes to
        // BaseCallback.
        ServerApi.sendCode(fragment, new BaseCallback(this), code, phone);
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(Fragment fragment, String phone, String code, String psw, int type) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // type is passed both to register and to the callback, so onRegisterSuccess gets back the type
        // it was called with.
        ServerApi.register(fragment, new UserEditCallback(this,type), phone, psw, code,type);
    }

    /**
     * 修改用户信息
     */
    public void changeUserInfo(Fragment fragment, String phone, String code, String psw, int type) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Same register call as updateUserInfo. Only the callback differs.
        ServerApi.register(fragment, new UserInfoCallback2(this), phone, psw, code,type);
    }
}
