/*
 * Walks the booking path from a nearby-hotel list. It starts NearHotelListFragment with fixed
 * dates and city, opens one hotel's detail, changes the stay in the date picker, and adds and
 * deletes rooms. The expected totals follow from the nights: at three nights the two rooms cost
 * 2484.0, and deleting the 1197.0 line leaves 1287.0.
 */
package com.soltevel.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.ui.fragment.NearHotelListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import static com.soltevel.customer.SearchJobsTest.find;
import static com.soltevel.customer.SearchJobsTest.names;
import static com.soltevel.customer.SearchJobsTest.open;
import static com.soltevel.customer.SearchJobsTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A list row opens the detail; change the dates, choose rooms, delete one in the popup. */
public class DetailJobsTest extends AppTestBase {

    @Test
    public void detailDatesRoomsAndTotal() {
        // weekday nights only: Monday to Wednesday, then Monday to Thursday
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        // The application context has no task, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK. next(MONDAY) is strictly after today, so the stay always lies in
        // the future.
        SingleFragmentActivity.start(RuntimeEnvironment.getApplication(), NearHotelListFragment.class, NearHotelListFragment
                .createArguments(0, monday.toString(), monday.plusDays(2).toString(), "", null, null, "100000", "北京"),
                Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity list = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ListView hotels = (ListView) list.findViewById(R.id.near_hotel_list);
        // Waits until all three hotels are listed.
        waitFor(() -> names(hotels).size() == 3);
        // The row is found by name, so the test does not depend on the list order.
        int row = names(hotels).indexOf("悦居酒店(国贸店)");
        hotels.performItemClick(null, row, row);
        Activity detail = open(shadowOf(list).getNextStartedActivity());
        waitFor(() -> find(detail, "行政套房") != null);
        assertNotNull(find(detail, "￥399.0"));
        TextView nights = (TextView) detail.findViewById(R.id.detail_room_date_count_text);
        // Monday to Wednesday is two nights.
        assertEquals("共2晚", nights.getText().toString());

        detail.findViewById(R.id.detail_hotel_date).performClick();
        Activity picker = open(shadowOf(detail).getNextStartedActivity());
        tapDay(picker, monday);
        tapDay(picker, monday.plusDays(3));
        // The second tap completes the range and closes the picker.
        assertEquals(true, picker.isFinishing());
        // The detail reloads its rooms for the new dates.
        waitFor(() -> find(detail, "行政套房") != null);
        assertEquals("共3晚", nights.getText().toString());

        book(detail, "标准间");
        book(detail, "大床房");
        TextView total = (TextView) detail.findViewById(R.id.total_bg_price_text);
        TextView chosen = (TextView) detail.findViewById(R.id.total_room_name_text);
        // 2484.0 is (399 + 429) × 3 nights. The 1197.0 line below is the 399 room's three nights.
        assertEquals("共 2484.0 元", total.getText().toString());
        assertEquals("标准间 3晚 + 大床房 3晚", chosen.getText().toString());

        detail.findViewById(R.id.total_bg_click).performClick();
        View rooms = popup();
        waitFor(() -> find(rooms, "1197.0元") != null);
        find(rooms, "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // 2484.0 - 1197.0 leaves 1287.0, the 大床房's three nights.
        assertEquals("共 1287.0 元", total.getText().toString());
        assertEquals("大床房 3晚", chosen.getText().toString());
    }

    static void book(Activity detail, String room) {
        ((View) find(detail, room).getParent().getParent()).findViewById(R.id.detail_hotel_room_add).performClick();
    }

    /** Taps the day's cell in the picker's month grids. */
    static void tapDay(Activity picker, LocalDate day) {
        // A cell's item is the year-month, a comma, then the unpadded day of month, so the 5th
        // ends in ",5".
        String cell = day.toString().substring(0, 7) + "," + day.getDayOfMonth();
        ViewGroup months = (ViewGroup) picker.findViewById(R.id.container);
        for (int m = 0; m < months.getChildCount(); m++) {
            // Child 2 of each month view is its day grid.
            GridView grid = (GridView) ((ViewGroup) months.getChildAt(m)).getChildAt(2);
            for (int i = 0; i < grid.getCount(); i++) {
                if (cell.equals(grid.getItemAtPosition(i))) {
                    // getChildAt takes an index among the visible children, so the first visible
                    // position is subtracted.
                    grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, i);
                    return;
                }
            }
        }
        // Fails when the day lies outside the months the picker shows.
        throw new AssertionError("no cell " + cell);
    }
}
