/*
 * Handles the reply to the banner request made by LocationPresenter.loadBanners, and while the
 * view is attached each outcome ends in a showBanner call. A successful reply is shown and saved
 * under the "home_banner" key through SpUtil, so later failures can reuse it. A rejected reply and
 * a network failure take the same fallback path: the saved banner if there is one, otherwise a
 * small result built in place. The fallback is then followed by showBannerError with the reason.
 */
package com.soltevel.customer.presenter;

import android.support.v4.app.Fragment;

import com.soltevel.customer.bean.BannerBean;
import com.soltevel.customer.bean.BannerBean.ResultBean;
import com.soltevel.customer.bean.BannerBean.ResultBean.ModelBean;
import com.soltevel.customer.util.SpUtil;
import com.soltevel.library.net.HttpCallback;

import java.util.ArrayList;

class BannerCallback extends HttpCallback<BannerBean> {
    final LocationPresenter presenter;
    final Fragment fragment;

    BannerCallback(LocationPresenter presenter, Fragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(BannerBean data) {
        if (presenter.isViewAttached()) {
            ResultBean result = null;
            if (data.isSccess()) {
                presenter.getView().showBanner(data.getResult());
                SpUtil.putObject(fragment.getContext(), "home_banner", data.getResult());
            } else {
                // The saved object is read twice, once to test it and once to show it. It is cast
                // to ResultBean, so anything stored under this key must be of that type.
                if (SpUtil.getObject(fragment.getContext(), "home_banner") != null) {
                    presenter.getView().showBanner((ResultBean) SpUtil.getObject(fragment.getContext(), "home_banner"));
                } else {
                    // Built here with time "5" and a single ModelBean, so the view still receives
                    // a list with one entry.
                    result = new ResultBean();
                    result.setTime("5");
                    ArrayList<ModelBean> list = new ArrayList<>();
                    list.add(new ModelBean("http://"));
                    result.setModel(list);
                    presenter.getView().showBanner(result);
                }
                presenter.getView().showBannerError(data.getMessage());
            }
        }
    }

    @Override
    protected void onFailure(String error) {
        // Same fallback as a rejected reply, but the error text comes from the transport instead
        // of the server message.
        if (presenter.isViewAttached()) {
            ResultBean result = null;
            if (SpUtil.getObject(fragment.getContext(), "home_banner") != null) {
                presenter.getView().showBanner((ResultBean) SpUtil.getObject(fragment.getContext(), "home_banner"));
            } else {
                result = new ResultBean();
                result.setTime("5");
                ArrayList<ModelBean> list = new ArrayList<>();
                list.add(new ModelBean("http://"));
                result.setModel(list);
                presenter.getView().showBanner(result);
            }
            presenter.getView().showBannerError(error);
        }
    }
}
