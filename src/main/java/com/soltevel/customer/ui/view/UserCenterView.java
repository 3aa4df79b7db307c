/*
 * Callbacks for the account page; onUpdateSuccess and onUpdateFailed take the update's type, which
 * NicknameDialogConfirmListener sends as 0 for a nickname, so one handler can serve every field.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.UserInfoBean;
import com.soltevel.library.mvp.MvpView;

/**
 * The account page: profile, nickname and gender changes.
 */
public interface UserCenterView extends MvpView {
    void showLoading();

    void showProgressDialog();

    void showContent();

    void onUserInfoLoaded(UserInfoBean.ResultEntity user);

    void showMessage(String msg);

    void showError();

    void hideProgress();

    void onUpdateSuccess(UserInfoBean user, int type);

    void onUpdateFailed(String message, int type);
}
