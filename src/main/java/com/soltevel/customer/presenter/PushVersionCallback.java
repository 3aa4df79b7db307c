/*
 * Handles a background version check. The view hears about it only when an update exists, and
 * failures are ignored.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.VersionInfo;
import com.soltevel.library.net.RequestCallback;

class PushVersionCallback extends RequestCallback<VersionInfo> {
    final PushPresenter presenter;
    PushVersionCallback(PushPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(VersionInfo response) {
        // The update check runs before the attachment check. If either is false, nothing happens.
        if (response.result.hasUpdate() && presenter.isViewAttached()) {
            presenter.getView().showUpdate(response);
        }
    }

    /**
     * Empty, so a failed background check shows nothing to the user.
     */
    @Override
    protected void onFailure(String error) {

    }
}
