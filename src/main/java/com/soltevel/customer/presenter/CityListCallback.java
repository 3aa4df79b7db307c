/*
 * Turns the grouped city list reply into one flat list for CitySelectView. onParsed sorts the
 * groups before onSuccess runs. onSuccess then copies each city's name and code into a new
 * CitysBean and sets the index only on the first city of a group, so the view can start a section
 * there.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.CityBean;
import com.soltevel.customer.bean.CityBean.ResultBean;
import com.soltevel.customer.bean.CityBean.ResultBean.CitysBean;
import com.soltevel.library.net.HttpCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Response;

class CityListCallback extends HttpCallback<CityBean> {
    final CityPresenter presenter;

    CityListCallback(CityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CityBean data) {
        if (presenter.isViewAttached() && data.getResult() != null) {
            List<CitysBean> list = new ArrayList<>();
            for (ResultBean item : data.getResult()) {
                for (int j = 0; j < item.getCitys().size(); j++) {
                    CitysBean city = new CitysBean();
                    CitysBean source = item.getCitys().get(j);
                    // A group "A" with three cities gives entries indexed "A", unset and unset.
                    // The "hot" group is labelled with the hot-cities heading instead of its raw
                    // index.
                    if (j == 0) {
                        if ("hot".equals(item.getIndexchar())) {
                            city.setIndex("热门城市");
                        } else {
                            city.setIndex(item.getIndexchar());
                        }
                    }
                    city.setName(source.getName());
                    city.setCode(source.getCode());
                    list.add(city);
                }
            }
            presenter.getView().onCitiesLoaded(list);
        } else if (presenter.isViewAttached()) {
            presenter.getView().showMessage(data.getMessage());
        }
    }

    /**
     * Sorts the groups in place once parsed. CityComparator puts "hot" first and orders the rest
     * by index. A reply without a list is left for onSuccess to report.
     */
    @Override
    public void onParsed(CityBean data, Response response) {
        //排序
        if (data.getResult() != null) {
            Collections.sort(data.getResult(), new CityComparator(this));
        }
    }

    @Override
    protected void onFailure(String error) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }
}
