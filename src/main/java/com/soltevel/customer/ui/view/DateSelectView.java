/*
 * One callback, which receives both stored dates to build the month calendars from.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.library.mvp.MvpView;

/**
 * Date picker, given the stored check-in and check-out as yyyy-MM-dd.
 */
public interface DateSelectView extends MvpView {
    void buildCalendars(String checkIn, String checkOut);
}
