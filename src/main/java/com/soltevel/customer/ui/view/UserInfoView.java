/*
 * Callbacks for the login screen: a loading pair, the logged-in user on success, and a message
 * otherwise.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.UserInfoBean;
import com.soltevel.library.mvp.MvpView;

/**
 * The login screen.
 */
public interface UserInfoView extends MvpView {
    void showLoading();

    void hideLoading();

    void onLoginSuccess(UserInfoBean.ResultEntity user);

    void showMessage(String message);
}
