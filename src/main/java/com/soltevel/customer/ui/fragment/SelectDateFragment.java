/*
 * Lets the user pick a check-in day and a check-out day from a stack of month calendars, then
 * saves the pair and returns it. DatePresenter.loadDates answers through buildCalendars with any
 * stored dates. That callback adds one CustomCalendar per month string and sets this fragment as
 * the click listener on each. onDateClick keeps a small state machine over checkInDate and
 * checkOutDate and marks the clicked day views. Choosing a valid check-out saves the dates, posts
 * a DateChangeEvent and finishes the activity.
 */
package com.soltevel.customer.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.event.DateChangeEvent;
import com.soltevel.customer.presenter.DatePresenter;
import com.soltevel.customer.ui.view.DateSelectView;
import com.soltevel.customer.widget.CustomCalendar;
import com.soltevel.customer.widget.OnDateClickListener;
import com.soltevel.library.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

public class SelectDateFragment extends BaseFragment<DatePresenter> implements
        DateSelectView,
        OnDateClickListener {
    private LinearLayout container;
    /**
     * Holds the last calendar created in addCalendars; its checkInView and checkOutView fields
     * keep the currently marked day views so they can be cleared.
     */
    private CustomCalendar calendar;
    private String todayDate;
    /**
     * Dates are yyyy-MM-dd strings; an empty or null value means that end of the stay is not
     * chosen yet.
     */
    private String checkInDate;
    private String checkOutDate;
    private SimpleDateFormat dateFormat;

    @Override
    protected DatePresenter buildPresenter() {
        return new DatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_date;
    }

    @Override
    protected void initViews(View rootView) {
        container = (LinearLayout) rootView.findViewById(R.id.container);
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void initData() {
        presenter.loadDates(getActivity());
    }

    @Override
    public void onDateClick(View v, String date) {
        try {
            // dateFormat and todayDate are set in addCalendars, so clicks rely on the calendars
            // having been built first. Both parsed times fall at midnight of their day, so the
            // division gives whole days: today plus 60 days passes, today plus 61 does not, and a
            // past day fails time >= today.
            long time = dateFormat.parse(date).getTime();
            long today = dateFormat.parse(todayDate).getTime();
            long difference = (time - today) / DateUtils.DAY_IN_MILLIS;
            // Only days from today up to 60 days ahead can be picked.
            if (time >= today && difference <= 60) {
                // Both ends are already chosen, so the click starts a new stay with this day as
                // the check-in and forgets the old check-out.
                if (!TextUtils.isEmpty(checkInDate) && !TextUtils.isEmpty(checkOutDate)) {
                    clearSelection();
                    selectCheckIn(v, date);
                    checkOutDate = "";
                } else if (TextUtils.isEmpty(checkInDate) || (!TextUtils.isEmpty(checkInDate) && time < dateFormat.parse(checkInDate).getTime())) {
                    // There is no check-in yet, or the clicked day is before the current check-in,
                    // so that day replaces the check-in.
                    clearSelection();
                    selectCheckIn(v, date);
                } else if (time > dateFormat.parse(checkInDate).getTime()) {
                    // A day after the check-in becomes the check-out; clicking the check-in day
                    // itself matches no branch and changes nothing.
                    selectCheckOut(v, date);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the clicked day view and records it both as the check-in string and as the view to
     * clear on the next reset.
     */
    private void selectCheckIn(View v, String date) {
        v.findViewById(R.id.date).setSelected(true);
        ((TextView) v.findViewById(R.id.check_status)).setText("入住");
        checkInDate = date;
        calendar.checkInView = v;
    }

    private void selectCheckOut(View v, String date) {
        v.findViewById(R.id.date).setSelected(true);
        ((TextView) v.findViewById(R.id.check_status)).setText("离开");
        checkOutDate = date;
        calendar.checkOutView = v;
        // Saving and posting happen before finish so that the chosen pair outlives this screen.
        presenter.saveDates(getContext(), checkInDate, checkOutDate);
        EventBus.getDefault().post(new DateChangeEvent(checkInDate, checkOutDate));
        getActivity().finish();
    }

    private void clearSelection() {
        // Resets both marked day views to white, unselected and unlabeled; either view may be null
        // before anything has been marked.
        if (calendar.checkInView != null) {
            calendar.checkInView.setBackgroundColor(Color.WHITE);
            calendar.checkInView.findViewById(R.id.date).setSelected(false);
            ((TextView) calendar.checkInView.findViewById(R.id.check_status)).setText("");
        }
        if (calendar.checkOutView != null) {
            calendar.checkOutView.setBackgroundColor(Color.WHITE);
            calendar.checkOutView.findViewById(R.id.date).setSelected(false);
            ((TextView) calendar.checkOutView.findViewById(R.id.check_status)).setText("");
        }
    }

    @Override
    public void buildCalendars(String checkIn, String checkOut) {
        addCalendars(checkIn, checkOut);
    }

    @Override
    public Object getTitle() {
        return "日期选择";
    }

    private void addCalendars(String checkIn, String checkOut) {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // todayDate comes from the device clock at build time and is the baseline for the 60-day
        // window in onDateClick.
        todayDate = dateFormat.format(new Date());
        List<String> thisAndNext = DateUtil.getCalendarMonths();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One calendar per month string; a string that fails to parse leaves that calendar without
        // a day set, and the calendar is still added.
        for (String day : thisAndNext) {
            calendar = new CustomCalendar(getContext());
            calendar.setLayoutParams(layoutParams);
            try {
                Date theDay = dateFormat.parse(day);
                calendar.setTheDay(theDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Stored dates are handed to every calendar, and empty ones are skipped.
            if (!TextUtils.isEmpty(checkIn)) {
                calendar.setInday(checkIn);
            }
            if (!TextUtils.isEmpty(checkOut)) {
                calendar.setOutDay(checkOut);
            }
            calendar.setOnDaySelectListener(this);
            container.addView(calendar);
        }
    }
}
