/*
 * Drives the home screen's date, city and place rows through Robolectric. startHome plants a GPS
 * fix and builds MainActivity into the shared home field, so it must run before open in every
 * test. open clicks a row and builds the SingleFragmentActivity that the click started; the tests
 * then tap grid cells or list items and read the home screen's texts back. find collects views of
 * a type depth-first, first takes the earliest of them, and click turns an adapter position into a
 * child index.
 */
package com.soltevel.customer;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.soltevel.customer.bean.CityBean.ResultBean.CitysBean;
import com.soltevel.customer.ui.activity.MainActivity;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dates, city and place chosen from the home screen's rows. */
public class SearchFormJobsTest extends AppTestBase {

    MainActivity home;

    /** Starts the home screen with a fix and waits for its city (else 定位失败, city 北京 from the banner). */
    void startHome() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // A new Location has time 0; stamping it with the current time gives a fresh fix.
        fix.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !texts(home).contains("定位中"));
    }

    /** Clicks a home row and builds the screen it opens. */
    Activity open(int rowId) {
        home.findViewById(rowId).performClick();
        // getNextStartedActivity consumes the recorded intent, so each open takes the intent of
        // the click just made.
        return Robolectric.buildActivity(SingleFragmentActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Depth-first, a parent before its children; every instance of type is appended to out, and
     * the same list is returned. A view that is not a ViewGroup ends the loop at once.
     */
    static <T extends View> List<T> find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            find(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    static <T extends View> T first(Activity a, Class<T> type) {
        // Throws IndexOutOfBoundsException when the tree holds no view of the type; hidden views
        // count too, since this find does not check isShown.
        return find(a.getWindow().getDecorView(), type, new ArrayList<T>()).get(0);
    }

    static void click(AbsListView list, int position) {
        // getChildAt indexes only the rows on screen, so the position is shifted by the first
        // visible one, e.g. position 5 with first visible 1 is child 4. A row off screen gives a
        // null view.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    /** Taps the cell of today + days in the picker's month grids (no cell shown: nothing). */
    static void tapDay(Activity picker, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // The key has the grid's item form: year-month, a comma, then the unpadded day, e.g.
        // "2030-03,5" for 5 March 2030.
        String key = new SimpleDateFormat("yyyy-MM,").format(day.getTime()) + day.get(Calendar.DAY_OF_MONTH);
        // Every month grid is searched and every matching cell is clicked, so a day absent from
        // all grids does nothing.
        for (GridView grid : find(picker.getWindow().getDecorView(), GridView.class, new ArrayList<GridView>())) {
            for (int i = 0; i < grid.getCount(); i++) {
                if (key.equals(grid.getItemAtPosition(i))) {
                    click(grid, i);
                }
            }
        }
    }

    static String md(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("MM月dd日").format(day.getTime());
    }

    @Test
    public void datesShowOnHome() {
        startHome();
        Activity picker = open(R.id.row_date);
        // a past day and one past the 60-day window are ignored; an earlier day moves check-in
        tapDay(picker, -1);
        tapDay(picker, 3);
        tapDay(picker, 1);
        tapDay(picker, 61);
        assertTrue(!picker.isFinishing());
        // Check-in moved to +1 on the earlier tap, so +3 now counts as check-out and closes the
        // picker, giving 2 nights.
        tapDay(picker, 3);
        assertTrue(picker.isFinishing());
        List<String> shown = texts(home);
        // The whole list of texts is the failure message, so a miss shows everything the home
        // screen had.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(md(1), md(3), "共2晚")));
    }

    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            CitysBean c = (CitysBean) list.getItemAtPosition(i);
            // A city with an index prints as "index:name", e.g. "热门城市:北京", and otherwise as just
            // its name. Every item must be a CitysBean, or the cast throws.
            out.add((c.getIndex() == null || c.getIndex().isEmpty() ? "" : c.getIndex() + ":") + c.getName());
        }
        return out;
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void cityChosenLocatedRememberedAndSearched() {
        // These static fields are set before startHome, which waits for the home screen's located
        // city.
        CityGeocoder.city = "上海";
        CityGeocoder.code = "200000";
        startHome();
        Activity picker = open(R.id.row_city);
        ListView list = first(picker, ListView.class);
        waitFor(() -> list.getCount() > 5);
        assertTrue(texts(home).contains("上海"));
        // The current city appears as 上海市 here while the home row shows 上海, and only the first row
        // of each group carries the group's title.
        assertEquals(Arrays.asList("当前城市:上海市", "热门城市:北京", "上海", "广州", "深圳", "杭州", "B:北京",
                "C:成都"), rows(list).subList(0, 8));
        // the side bar's third entry, 热门城市, scrolls to the hot group
        View bar = picker.findViewById(R.id.sidrbar);
        // A y of 2.5/29 of the bar's height falls in the middle of slot 2, counting from 0, when
        // the height is split into 29 equal slots.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 2.5f / 29, 0));
        // Position 1 holds the hot group's title row, "热门城市:北京", in the expected rows.
        waitFor(() -> list.getFirstVisiblePosition() == 1);
        // Position 5 is 杭州 in the expected order.
        click(list, 5);
        assertTrue(picker.isFinishing());
        assertTrue(texts(home).contains("杭州"));

        picker = open(R.id.row_city);
        ListView again = first(picker, ListView.class);
        waitFor(() -> again.getCount() > 5);
        // The city chosen a moment ago now heads a history group, right after the current city.
        assertEquals("历史记录:杭州", rows(again).get(1));
        EditText search = first(picker, EditText.class);
        search.setText("州");
        // The x of 10000 lies past the box's right edge; the test uses this touch-up to run the
        // search after setText.
        search.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 1, 0));
        // Each name that contains 州 appears once, although 杭州 is in both the hot group and the
        // history.
        assertEquals(Arrays.asList("杭州", "广州"), rows(again));
        search.setText("");
        assertTrue(rows(again).size() > 5);
    }

    @Test
    public void placeShownAndCleared() {
        startHome();
        Activity picker = open(R.id.row_hotel);
        // get(1) is the second ListView in depth-first order, which the test takes as the district
        // list of 3 rows.
        ListView districts = find(picker.getWindow().getDecorView(), ListView.class, new ArrayList<ListView>()).get(1);
        waitFor(() -> districts.getCount() == 3);
        click(districts, 1);
        assertTrue(picker.isFinishing());
        View clear = home.findViewById(R.id.clear_location);
        assertTrue(texts(home).contains("海淀区") && clear.isShown());
        clear.performClick();
        // After clearing, the row falls back to its 位置 text and the clear button is hidden again.
        assertTrue(texts(home).contains("位置") && !clear.isShown());
    }
}
