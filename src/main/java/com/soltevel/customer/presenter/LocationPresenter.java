/*
 * Serves the home screen: it locates the city, locates again for coordinates, loads banners and
 * sets the default stay dates. locate and relocate both call startLocation but pass different
 * callbacks: LocateCallback reports the city and CoordinateCallback reports latitude and
 * longitude. Banner replies go to BannerCallback, which saves them through SpUtil.
 */
package com.soltevel.customer.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.LocationView;
import com.soltevel.customer.util.SpUtil;
import com.soltevel.library.mvp.BaseLocationPresenter;
import com.soltevel.library.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LocationPresenter extends BaseLocationPresenter<LocationView> {
    public void locate(Context context) {
        if (isViewAttached()) {
            getView().showLocationText("定位中");
        }
        startLocation(context, new LocateCallback(this, context));
    }

    public void loadBanners(Fragment fragment) {
        // Sends 1 for screens narrower than 900 pixels and 0 otherwise; for example, a device 720
        // px wide sends 1.
        ServerApi.queryBanners(fragment, fragment.getResources().getDisplayMetrics().widthPixels < 900 ? 1 : 0, new BannerCallback(this, fragment));
    }

    public void relocate(Context context) {
        if (isViewAttached()) {
            getView().showMessage("正在定位中");
        }
        startLocation(context, new CoordinateCallback(this, context));
    }

    public void loadDefaultDates(Context context) {
        //默认入住和离店日期
        Calendar begin = DateUtil.getDefaultInDate();
        Calendar end = DateUtil.getDefaultOutDate();
        // The dates are stored only while a view is attached, under the "indate" and "outdate"
        // keys that DatePresenter reads.
        if (isViewAttached()) {
            getView().onDatesSelected(begin.getTime(), end.getTime());
            String start = new SimpleDateFormat("yyyy-MM-dd").format(begin.getTime());
            String over = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
            SpUtil.putString(context, "indate", start);
            SpUtil.putString(context, "outdate", over);
        }
    }
}
