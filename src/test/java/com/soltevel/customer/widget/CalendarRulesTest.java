/*
 * Builds a CustomCalendar for each cell, marks check-in two days and check-out four days ahead,
 * finds the day's item in the calendar's grid and asks the adapter for its view. Each assertion
 * therefore reads a freshly bound cell, or one bound into a recycled view. The second test checks
 * DateUtil's night counts, default dates, day differences and month list.
 */
package com.soltevel.customer.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.soltevel.customer.AppTestBase;
import com.soltevel.customer.R;
import com.soltevel.library.util.DateUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The calendar's day cells (past, today, the 60-day window, check-in/out) and DateUtil's nights. */
public class CalendarRulesTest extends AppTestBase {

    /**
     * Compared with getCurrentTextColor as the colour of a day that cannot be chosen.
     */
    static final int GREY = Color.parseColor("#cccccc");

    static Date day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c.getTime();
    }

    /** The cell of today + days in its month's calendar, marked with check-in +2 and check-out +4. */
    static View cell(int days) {
        return cell(days, null);
    }

    /** The same, bound into a recycled cell. */
    static View cell(int days, View recycled) {
        CustomCalendar calendar = new CustomCalendar(RuntimeEnvironment.getApplication());
        calendar.setInday(DateUtil.formatDate(day(2)));
        calendar.setOutDay(DateUtil.formatDate(day(4)));
        calendar.setTheDay(day(days));
        // The day grid is taken to be the calendar's third child; anything else there makes the
        // cast throw.
        GridView grid = (GridView) calendar.getChildAt(2);
        // Same key form as SearchFormJobsTest.tapDay, e.g. "2030-03,5".
        String key = new SimpleDateFormat("yyyy-MM,d").format(day(days));
        // The loop has no bound, so the day must be one of the grid's items.
        for (int i = 0; ; i++) {
            if (key.equals(grid.getItemAtPosition(i))) {
                return grid.getAdapter().getView(i, recycled, grid);
            }
        }
    }

    static TextView date(View cell) {
        return (TextView) cell.findViewById(R.id.date);
    }

    static String status(View cell) {
        return ((TextView) cell.findViewById(R.id.check_status)).getText().toString();
    }

    @Test
    public void dayCellStates() {
        assertEquals(GREY, date(cell(-1)).getCurrentTextColor());
        assertEquals("今天", date(cell(0)).getText().toString());
        assertEquals(Color.RED, date(cell(0)).getCurrentTextColor());
        // 60 days ahead is still inside the window and 61 is not.
        assertNotEquals(GREY, date(cell(60)).getCurrentTextColor());
        assertEquals(GREY, date(cell(61)).getCurrentTextColor());
        View in = cell(2);
        assertTrue(date(in).isSelected() && "入住".equals(status(in)));
        // The check-in cell is kept in the static CustomCalendar.checkInView, shared across
        // calendar instances.
        assertSame(in, CustomCalendar.checkInView);
        View out = cell(4);
        assertTrue(date(out).isSelected() && "离开".equals(status(out)));
        View plain = cell(3);
        assertTrue(!date(plain).isSelected() && status(plain).isEmpty());
        // a recycled cell keeps nothing of today's or check-in's look
        View fromToday = cell(3, cell(0)), fromCheckIn = cell(3, cell(2));
        assertEquals(date(plain).getCurrentTextColor(), date(fromToday).getCurrentTextColor());
        // A delta of 0 demands exactly equal sizes.
        assertEquals(date(plain).getTextSize(), date(fromToday).getTextSize(), 0);
        assertTrue(!date(fromCheckIn).isSelected() && status(fromCheckIn).isEmpty());
    }

    @Test
    public void nightsAndDefaultDates() {
        // Default check-in is today and check-out one night later.
        assertEquals(1, DateUtil.countNights(DateUtil.getDefaultInDate().getTime(), DateUtil.getDefaultOutDate().getTime()));
        assertEquals(DateUtil.formatDate(new Date()), DateUtil.formatDate(DateUtil.getDefaultInDate().getTime()));
        Calendar late = Calendar.getInstance();
        late.set(2024, Calendar.FEBRUARY, 28, 23, 30);
        Calendar early = Calendar.getInstance();
        early.set(2024, Calendar.MARCH, 1, 0, 30);
        // Only an hour apart, but 2024 is a leap year, so the dates run 28 Feb, 29 Feb, 1 Mar: two
        // nights, counted by date rather than by elapsed time.
        assertEquals(2, DateUtil.countNights(late.getTime(), early.getTime()));
        // 2023-03-01 to 2024-03-01 would be 366 days; ending on the leap day gives 365.
        assertEquals(365, DateUtil.parseDaysBetween("2023-03-01", "2024-02-29", "yyyy-MM-dd"));
        // An empty start date gives 0 rather than an exception.
        assertEquals(0, DateUtil.parseDaysBetween("", "2024-03-01", "yyyy-MM-dd"));
        List<String> months = DateUtil.getCalendarMonths();
        // The months run from the first of this month to the first of the month holding today +
        // 60.
        assertEquals(new SimpleDateFormat("yyyy-MM-01").format(new Date()), months.get(0));
        assertEquals(new SimpleDateFormat("yyyy-MM-01").format(day(60)), months.get(months.size() - 1));
    }
}
