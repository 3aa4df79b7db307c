/*
 * Drives the city picker: it loads the city list from the server, filters it by a search key,
 * locates the current city and keeps up to three recently chosen cities. The history is a single
 * string under "history_city", with each entry a CitysBean as JSON and entries separated by "?".
 * saveHistory writes that string and loadHistory splits and parses it back. Only the first stored
 * entry carries the history index, so the view heads the group there.
 */
package com.soltevel.customer.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.bean.CityBean.ResultBean.CitysBean;
import com.soltevel.customer.ui.view.CitySelectView;
import com.soltevel.customer.util.LogUtil;
import com.soltevel.customer.util.SpUtil;
import com.soltevel.library.mvp.BaseLocationPresenter;

import java.util.ArrayList;
import java.util.List;

public class CityPresenter extends BaseLocationPresenter<CitySelectView> {
    /**
     * Compares by name only, so two cities with different codes but the same name count as one.
     */
    private boolean isNewCity(CitysBean city, List<CitysBean> citys) {
        for (CitysBean item : citys) {
            if (item.getName().equals(city.getName())) {
                return false;
            }
        }
        return true;
    }

    public void loadHistory(Context context) {
        String history = SpUtil.get(context, "history_city", String.class);
        if (!TextUtils.isEmpty(history)) {
            List<CitysBean> list = new ArrayList<>();
            // The separator is escaped because split takes a regex, and a bare "?" is a quantifier
            // there.
            String[] citys = history.split("\\?");
            for (int i = 0; i < citys.length; i++) {
                list.add(new Gson().fromJson(citys[i], CitysBean.class));
            }
            if (isViewAttached()) {
                getView().insertCities(list);
            }
        }
    }

    public void saveHistory(Context context, CitysBean city) {
        CitysBean data = new CitysBean(city.getCode(), city.getName(), "");
        String json = new Gson().toJson(data);
        String history = SpUtil.get(context, "history_city", String.class);
        // The duplicate check is a substring test on the whole stored string, so a name found
        // anywhere in it is not saved again.
        if (!history.contains(data.getName())) {
            //历史城市以?分隔保存，最多3条
            String[] entries = history.split("\\?");
            List<String> list = new ArrayList<>();
            for (String item : entries) {
                if (!TextUtils.isEmpty(item)) {
                    list.add(item);
                }
            }
            LogUtil.log("" + list.size());
            if (!TextUtils.isEmpty(json)) {
                // Keeps at most three entries: with three saved, the oldest one at the front is
                // dropped before the new one is appended at the end.
                if (list.size() >= 3) {
                    list.remove(0);
                }
                list.add(json);
                StringBuilder builder = new StringBuilder();
                // Every entry is rewritten so that only the first carries the history index, since
                // after a removal the former second entry becomes the first.
                for (int i = 0; i < list.size(); i++) {
                    CitysBean entry = new Gson().fromJson(list.get(i), CitysBean.class);
                    if (i == 0) {
                        entry.setIndex("历史记录");
                    } else {
                        entry.setIndex("");
                    }
                    if (i > 0) {
                        builder.append("?" + new Gson().toJson(entry));
                    } else {
                        builder.append(new Gson().toJson(entry));
                    }
                }
                LogUtil.log("保存数据:" + builder.toString());
                SpUtil.putString(context, "history_city", builder.toString());
            }
        }
    }

    public void loadCities(Fragment fragment) {
        if (isViewAttached()) {
            getView().showLoading();
            ServerApi.queryCities(fragment, new CityListCallback(this));
        }
    }

    public void filterCities(String key, List<CitysBean> cities) {
        if (TextUtils.isEmpty(key) && isViewAttached()) {
            getView().showSearchResult(cities);
        } else {
            List<CitysBean> list = new ArrayList<>();
            for (CitysBean item : cities) {
                // Matches either way round: key "Lon" finds "London", and key "London East" also
                // finds "London". Only the first city of each name is kept, and it is copied
                // without an index.
                if (item.getName().contains(key) || key.contains(item.getName())) {
                    if (isNewCity(item, list))
                        list.add(new CitysBean(item.getCode(), item.getName(), ""));
                }
            }
            if (isViewAttached()) {
                getView().showSearchResult(list);
            }
        }
    }

    public void locate(Context context) {
        CitysBean city = new CitysBean();
        startLocation(context, new CurrentCityCallback(this, context, city));
    }
}
