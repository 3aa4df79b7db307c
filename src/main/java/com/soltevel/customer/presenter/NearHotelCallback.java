/*
 * Handles one page of nearby hotels for NearHotelPresenter. It ends whichever loading indicator is
 * active, toggles load-more based on whether the page had hotels, and returns the page index with
 * the result. All view calls happen only while the view is attached.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.NearHotelListBean;
import com.soltevel.library.net.RequestCallback;

class NearHotelCallback extends RequestCallback<NearHotelListBean> {
    final NearHotelPresenter presenter;
    /**
     * The page index given to NearHotelPresenter. It is returned with showHotels so the view
     * receives the index that was requested.
     */
    final int position;
    NearHotelCallback(NearHotelPresenter presenter, int position){
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    protected void onSuccess(NearHotelListBean response) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            // The request may come from a first load (loading shown) or a refresh (loading skipped
            // by the presenter), so both indicators are ended.
            presenter.getView().stopRefresh();
            if (response.isSccess()) {
                if(response.getResult() != null) {
                    // Load-more stays on while a page holds at least one hotel. For example, page
                    // 3 with 8 hotels keeps it on, and page 4 with 0 turns it off.
                    if (response.getResult().getModel() != null && response.getResult().getModel().size() != 0) {
                        presenter.getView().setLoadMoreEnabled(true);
                    } else {
                        presenter.getView().setLoadMoreEnabled(false);
                    }
                    // Called even for an empty page, so the view still receives the page index and
                    // the empty result.
                    presenter.getView().showHotels(position, response.getResult());
                }
            } else {
                // A server-side rejection shows its message and then the error state.
                presenter.getView().showMessage(response.getMessage());
                presenter.getView().showError();
            }
        }
    }

    @Override
    protected void onFailure(String error) {
        if (presenter.isViewAttached()) {
            // Failure stops refresh, turns load-more off and shows the error. hideLoading is not
            // called on this path.
            presenter.getView().stopRefresh();
            presenter.getView().setLoadMoreEnabled(false);
            presenter.getView().showError();
        }
    }
}
