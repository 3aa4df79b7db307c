/*
 * Reports the result of CollectPresenter.cancelCollect to the view. Every outcome first dismisses
 * the progress shown when the request started. A rejected reply and a network failure both end in
 * onCancelFailed, the first with the server message and the second with the transport error.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.CommonBean;
import com.soltevel.library.net.HttpCallback;

class CancelCollectCallback extends HttpCallback<CommonBean> {
    final CollectPresenter presenter;
    CancelCollectCallback(CollectPresenter presenter) { this.presenter = presenter; }
    @Override
    protected void onSuccess(CommonBean data) {
        if (presenter.isViewAttached()) {
            presenter.getView().dismissProgress();
            if (data.isSccess()) {
                presenter.getView().onCancelSuccess(data.getMessage());
            } else {
                presenter.getView().onCancelFailed(data.getMessage());
            }
        }
    }
    @Override
    protected void onFailure(String error) {
        if (presenter.isViewAttached()) {
            presenter.getView().dismissProgress();
            presenter.getView().onCancelFailed(error);
        }
    }
}
