/*
 * Callbacks for the introduction page: a loading pair, the introduction itself, and empty and
 * error states.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.HotelIntroduceeBean;
import com.soltevel.library.mvp.MvpView;

/**
 * A hotel's introduction.
 */
public interface IntroduceView extends MvpView {
    void showLoading();

    void hideLoading();

    void showIntroduce(HotelIntroduceeBean.ResultEntity entity);

    void showEmpty();

    void showError();
}
