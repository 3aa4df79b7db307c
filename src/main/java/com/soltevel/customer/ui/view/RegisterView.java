/*
 * Callbacks for the code-based account screens: a loading pair, the result of sending a code,
 * success for registering (with its type) or for a password update, and messages.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.UserInfoBean;
import com.soltevel.library.mvp.MvpView;

/**
 * Register, reset or change the password, each with a code sent to the phone.
 */
public interface RegisterView extends MvpView {
    void showLoading();

    void onCodeSent();

    void onCodeError(String mesage);

    void hideLoading();

    void onRegisterSuccess(UserInfoBean.ResultEntity result, int type);

    void showMessage(String msg);

    void onPasswordUpdated(UserInfoBean.ResultEntity result);
}
