/*
 * Delivers the district list requested by DistrictPresenter.loadDistricts. Every outcome first
 * swaps the loading state for content. A rejected reply or a network failure then shows its
 * message and the error state.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.DistrictBean;
import com.soltevel.library.net.HttpCallback;

class DistrictCallback extends HttpCallback<DistrictBean> {
    final DistrictPresenter presenter;
    DistrictCallback(DistrictPresenter presenter) { this.presenter = presenter; }
    @Override
    protected void onSuccess(DistrictBean data) {
        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            if (data.isSccess()) {
                // Only the cities list inside the result is passed on.
                presenter.getView().onDistrictsLoaded(data.getResult().getCitys());
            } else {
                presenter.getView().showMessage(data.getMessage());
                presenter.getView().showError();
            }
        }
    }
    @Override
    protected void onFailure(String error) {
        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            presenter.getView().showMessage(error);
            presenter.getView().showError();
        }
    }
}
