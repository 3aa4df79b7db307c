/*
 * Runs a home search into the hotel list and exercises the list's footer for more, the sort popup
 * and the conditions screen. Because the conditions screen's result is not delivered on its own,
 * the tests feed it back with receiveResult. The static helpers are shared with the other tests:
 * find returns the first shown TextView with an exact text, tap clicks that view's parent row,
 * checked reads the CheckBox at child 1 of that row, and names reads hotel names with footer rows
 * left out. The helpers that build an activity wait for its data before returning.
 */
package com.soltevel.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.soltevel.customer.bean.NearHotelListBean;
import com.soltevel.customer.ui.activity.MainActivity;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.widget.NearHotelList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home search -> hotel list, next page, sort by price, filter conditions and their round trip. */
public class SearchJobsTest extends AppTestBase {

    @Test
    public void searchPagesSortsAndFilters() {
        Activity list = searchList();
        ListView hotels = (ListView) list.findViewById(R.id.near_hotel_list);
        assertEquals(Arrays.asList("锦程酒店(王府井店)", "悦居酒店(国贸店)", "云栖酒店(中关村店)"), names(hotels));
        // footer is read straight off NearHotelList, so the list view must be that widget.
        View more = ((NearHotelList) hotels).footer;
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        waitFor(() -> more.getVisibility() == View.GONE);
        // The count stays at 3 once the footer hides, so the next page is expected to add nothing.
        assertEquals(3, names(hotels).size());

        list.findViewById(R.id.near_hotel_sort).performClick();
        tap(popup(), "价格从低到高");
        // Only the first name is awaited; the full order is asserted next.
        waitFor(() -> names(hotels).get(0).startsWith("云栖"));
        assertEquals(Arrays.asList("云栖酒店(中关村店)", "悦居酒店(国贸店)", "锦程酒店(王府井店)"), names(hotels));

        Activity filter = filter(list);
        for (String name : new String[] {"悦居", "锦程", "停车场"}) {
            tap(filter.getWindow().getDecorView(), name);
        }
        filter.findViewById(R.id.confirm_button).performClick();
        assertTrue(filter.isFinishing());
        // Robolectric does not route the result between these separately built activities, so the
        // filter's request intent, result code and data are delivered by hand.
        shadowOf(list).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(() -> names(hotels).size() == 2);
        assertEquals(Arrays.asList("悦居酒店(国贸店)", "锦程酒店(王府井店)"), names(hotels));
        // reopened, the screen shows the same boxes checked
        Activity again = filter(list);
        for (String name : new String[] {"悦居", "云栖", "锦程", "停车场", "免费WiFi"}) {
            // The name serves as the assertion message. Only the three names tapped earlier are
            // expected to be checked.
            assertEquals(name, !name.equals("云栖") && !name.equals("免费WiFi"), checked(again, name));
        }
    }

    @Test
    public void resetClearsTheChosenConditions() {
        Activity list = searchList();
        ListView hotels = (ListView) list.findViewById(R.id.near_hotel_list);
        Activity filter = filter(list);
        tap(filter.getWindow().getDecorView(), "含早餐");
        tap(filter.getWindow().getDecorView(), "经济型");
        filter.findViewById(R.id.reset_button).performClick();
        waitFor(() -> !checked(filter, "含早餐") && !checked(filter, "经济型"));
        // Reset is not expected to close the screen; the confirm that follows sends an empty
        // array.
        assertFalse(filter.isFinishing());
        filter.findViewById(R.id.confirm_button).performClick();
        assertEquals("[]", shadowOf(filter).getResultIntent().getStringExtra("data"));
        shadowOf(list).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // settle is used instead of waitFor because the count is 3 both before and after the
        // result.
        settle();
        assertEquals(3, names(hotels).size());
    }

    /** Home -> 搜索: the hotel list, once its first page of 3 is in. */
    static Activity searchList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.search).performClick();
        Activity list = open(shadowOf(main).getNextStartedActivity());
        ListView hotels = (ListView) list.findViewById(R.id.near_hotel_list);
        waitFor(() -> names(hotels).size() == 3);
        return list;
    }

    /** Builds the activity an intent starts. */
    public static Activity open(Intent intent) {
        return Robolectric.buildActivity(SingleFragmentActivity.class, intent).setup().get();
    }

    /** Opens the conditions screen from the list and waits for its options. */
    public static Activity filter(Activity list) {
        list.findViewById(R.id.near_hotel_filter).performClick();
        // The list starts the filter for a result, so its intent is taken from the for-result
        // queue and later handed to receiveResult.
        Activity filter = open(shadowOf(list).getNextStartedActivityForResult().intent);
        waitFor(() -> find(filter, "停车场") != null);
        return filter;
    }

    /** Clicks the row (the parent) of the shown text. */
    public static void tap(View root, String text) {
        ((View) find(root, text).getParent()).performClick();
    }

    public static boolean checked(Activity filter, String name) {
        // Expects the label's row to hold its CheckBox at child 1; any other layout makes the cast
        // throw.
        return ((CheckBox) ((ViewGroup) find(filter, name).getParent()).getChildAt(1)).isChecked();
    }

    public static View popup() {
        // The application's latest popup window is the one the sort click just showed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    public static List<String> names(ListView hotels) {
        List<String> out = new ArrayList<>();
        // getCount includes footer rows, which are not HotelsEntity, so they are left out to keep
        // the cast valid.
        for (int i = 0; i < hotels.getCount() - hotels.getFooterViewsCount(); i++) {
            out.add(((NearHotelListBean.ResultEntity.HotelsEntity) hotels.getItemAtPosition(i)).getName());
        }
        return out;
    }

    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The shown view whose text is exactly text, or null. */
    public static View find(View view, String text) {
        // A view that is not shown is skipped together with all its children.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth-first and the first match wins, so when a text appears twice the earlier view in
        // tree order is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
