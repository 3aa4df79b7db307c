/*
 * Screen callbacks for the city picker; each one updates a single part of the screen: the full
 * list, inserted cities, search results, the located city, or a loading, message or error state.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.CityBean.ResultBean.CitysBean;
import com.soltevel.library.mvp.MvpView;

import java.util.List;

/**
 * City selector: the list, the history, the located city and search results.
 */
public interface CitySelectView extends MvpView {
    void showLoading();

    void insertCities(List<CitysBean> data);

    void showSearchResult(List<CitysBean> data);

    void onCitiesLoaded(List<CitysBean> citiesBeen);

    void showMessage(String message);

    void showError();

    void showCurrentCity(CitysBean city);
}
