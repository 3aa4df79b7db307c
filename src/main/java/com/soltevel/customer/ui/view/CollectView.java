/*
 * Callbacks for the favourites screen: loading, content and error states for the list, plus a
 * separate progress pair and success or failure results for cancelling.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.CollectListBean;
import com.soltevel.library.mvp.MvpView;

/**
 * Favourite hotels list with cancel.
 */
public interface CollectView extends MvpView {
    void showProgress();

    void showContent();

    void onCollectListLoaded(CollectListBean collectListBean);

    void showMessage(String msg);

    void showError();

    void dismissProgress();

    void onCancelSuccess(String message);

    void onCancelFailed(String msg);
}
