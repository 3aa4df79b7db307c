/*
 * Builds one month view in code. The constructor adds the title, a Sunday-first weekday row and a
 * 7-column grid. setTheDay fills the grid with encoded day strings through a new CalendarAdapter,
 * and the check-in and check-out days are kept in fields so they survive it. Taps are decoded back
 * to yyyy-MM-dd before they reach the OnDateClickListener.
 */
package com.soltevel.customer.widget;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One month: a title, the weekday row and a 7-column grid of day cells fed by CalendarAdapter.
 */
public class CustomCalendar extends LinearLayout implements AdapterView.OnItemClickListener {

    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Refreshed by every constructor, so it holds the day on which the most recent calendar was
     * built.
     */
    static String today = dateFormat.format(new Date());

    static long dayMillis = DateUtils.DAY_IN_MILLIS;

    public static View checkInView;

    public static View checkOutView;

    private TextView titleText;

    private GridView dayGrid;

    private CalendarAdapter adapter;

    /**
     * Check-in day as yyyy-MM-dd, kept so that each setTheDay can hand it to the new adapter.
     */
    private String inDay;

    private String outDay;

    private OnDateClickListener listener;

    public CustomCalendar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        today = dateFormat.format(new Date());
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(0, 20, 0, 20);
        addView(titleText);
        LinearLayout week = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView weekDay = new TextView(context);
            weekDay.setGravity(Gravity.CENTER);
            weekDay.setText(String.valueOf("日一二三四五六".charAt(i)));
            // Width 0 with weight 1 gives seven equal columns that line up with the grid's seven
            // columns.
            week.addView(weekDay, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        dayGrid = new GridView(context) {
            // Measures every row, as the months sit in a scrolling container.
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The top two bits of a measure spec hold the mode, so the largest size that fits
                // is Integer.MAX_VALUE shifted right by two.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        dayGrid.setNumColumns(7);
        dayGrid.setOnItemClickListener(this);
        addView(dayGrid);
    }

    /**
     * Shows the month of the given day: blank cells before its first weekday, then "yyyy-MM,d" cells.
     */
    public void setTheDay(Date day) {
        Calendar month = Calendar.getInstance();
        month.setTime(day);
        // Moved to the 1st so that DAY_OF_WEEK below gives the weekday the month starts on.
        month.set(Calendar.DAY_OF_MONTH, 1);
        String prefix = new SimpleDateFormat("yyyy-MM").format(month.getTime());
        titleText.setText(new SimpleDateFormat("yyyy年M月").format(month.getTime()));
        List<String> days = new ArrayList<>();
        // With SUNDAY as 1, a month that starts on a Wednesday (4) gets three blank cells, which
        // puts day 1 under the fourth weekday label.
        for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) {
            days.add(prefix + ", ");
        }
        // getActualMaximum gives 28 to 31 for this month and year, leap years included.
        for (int i = 1; i <= month.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            days.add(prefix + "," + i);
        }
        // A new adapter is created on every call, so the stored days are set on it again.
        adapter = new CalendarAdapter(getContext(), days);
        adapter.setStartDate(inDay);
        adapter.setEndDate(outDay);
        dayGrid.setAdapter(adapter);
    }

    /**
     * Marks the check-in day, given as yyyy-MM-dd.
     */
    public void setInday(String day) {
        inDay = day;
        // Before the first setTheDay there is no adapter; the day waits in the field until then.
        if (adapter != null) {
            adapter.setStartDate(day);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the check-out day, given as yyyy-MM-dd.
     */
    public void setOutDay(String day) {
        outDay = day;
        if (adapter != null) {
            adapter.setEndDate(day);
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnDaySelectListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reports a tapped day cell with its date as yyyy-MM-dd; blank cells are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With prefix P, a cell "P,5" splits into P and 5 and reaches the listener as P-05, and
        // "P,12" as P-12; a blank cell's day is a space, so it is skipped.
        String[] day = adapter.getDay(position).split(",");
        if (listener != null && !day[1].equals(" ")) {
            listener.onDateClick(view, day[0] + "-" + (day[1].length() < 2 ? "0" + day[1] : day[1]));
        }
    }
}
