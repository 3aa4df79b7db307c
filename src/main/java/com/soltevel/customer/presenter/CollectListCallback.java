/*
 * Delivers the saved-hotel list requested by CollectPresenter.loadCollect. Any reply replaces the
 * loading state with content. A success with a null result shows nothing more, a rejected reply
 * shows the server message, and a network failure shows the error state.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.CollectListBean;
import com.soltevel.library.net.HttpCallback;

class CollectListCallback extends HttpCallback<CollectListBean> {
    final CollectPresenter presenter;
    CollectListCallback(CollectPresenter presenter) { this.presenter = presenter; }
    @Override
    protected void onSuccess(CollectListBean data) {
        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            if (data.isSccess()) {
                if (data.getResult() != null) {
                    presenter.getView().onCollectListLoaded(data);
                }
            } else {
                presenter.getView().showMessage(data.getMessage());
            }
        }
    }
    @Override
    protected void onFailure(String error) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }
}
