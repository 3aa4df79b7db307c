/*
 * Callbacks for the picture page: a loading pair, the images bean, and empty and error states.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.HotelImagesBean;
import com.soltevel.library.mvp.MvpView;

/**
 * A hotel's pictures.
 */
public interface LoadingView extends MvpView {
    void showLoading();

    void hideLoading();

    void showImages(HotelImagesBean bean);

    void showEmpty();

    void showError();
}
