/*
 * Callbacks for the district list: a loading state, the loaded districts, showContent to reveal
 * them, and message or error states.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.DistrictBean.ResultBean.CitysBean;
import com.soltevel.library.mvp.MvpView;

import java.util.List;

/**
 * Districts of one city.
 */
public interface DistrictView extends MvpView {
    void showLoading();

    void showContent();

    void onDistrictsLoaded(List<CitysBean> citysBeen);

    void showMessage(String msg);

    void showError();
}
