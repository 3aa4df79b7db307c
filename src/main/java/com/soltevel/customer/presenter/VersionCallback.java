/*
 * Handles a version check that the user started. Loading is cleared, then the view either shows
 * the update or the server's message while attached.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.VersionInfo;
import com.soltevel.library.net.RequestCallback;

class VersionCallback extends RequestCallback<VersionInfo> {
    final VersionPresenter presenter;
    VersionCallback(VersionPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(VersionInfo response) {
        if (presenter.isViewAttached()) {
            // Loading is cleared before branching, so both outcomes end with it off.
            presenter.getView().setLoading(false);
            if (response.result.hasUpdate()) {
                presenter.getView().showUpdate(response);
            } else {
                presenter.getView().showMessage(response.getMessage());
            }
        }
    }

    @Override
    protected void onFailure(String error) {
        if (presenter.isViewAttached()) {
            // On failure the message is shown before loading is cleared. The success path does
            // these in the reverse order.
            presenter.getView().showMessage(error);
            presenter.getView().setLoading(false);
        }
    }
}
