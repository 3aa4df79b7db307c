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
    public void sendCode(Fragment fragment, String phone, String type) {
        // Sends phone and type through sendCode with no loading shown. The reply goes to
        // CodeCallback.
        ServerApi.sendCode(fragment, new CodeCallback(this), type, phone);
    }

    /**
     * 更新用户信息
     */
    public void register(Fragment fragment, String phone, String code, String psw, int type) {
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
    public void changePassword(Fragment fragment, String phone, String code, String psw, int type) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Same ServerApi.register call as register. Only the callback differs.
        ServerApi.register(fragment, new PasswordCallback(this), phone, psw, code,type);
    }
}
