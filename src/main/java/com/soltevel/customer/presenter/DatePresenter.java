/*
 * Keeps the chosen check-in and check-out dates in preferences under "indate" and "outdate", the
 * same keys that LocationPresenter.loadDefaultDates writes. loadDates reads them back for the view
 * to build its calendars. saveDates only stores them and does not update the view.
 */
package com.soltevel.customer.presenter;

import android.content.Context;

import com.soltevel.customer.ui.view.DateSelectView;
import com.soltevel.customer.util.SpUtil;
import com.soltevel.library.mvp.BasePresenter;

public class DatePresenter extends BasePresenter<DateSelectView> {
    public void loadDates(Context context) {
        String start = SpUtil.get(context, "indate", String.class);
        String end = SpUtil.get(context, "outdate", String.class);
        if (isViewAttached())
            getView().buildCalendars(start, end);
    }

    public void saveDates(Context context, String startDate, String endDate) {
        SpUtil.putString(context, "indate", startDate);
        SpUtil.putString(context, "outdate", endDate);
    }
}
