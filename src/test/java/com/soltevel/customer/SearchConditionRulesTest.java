/*
 * Starts HotelSearchConditionFragment with two preset groups, checks which option boxes come up
 * checked, toggles four options, confirms, and compares the returned "data" extra. Before the
 * comparison, groups turns that JSON into a TreeMap keyed by typecode, so neither the order of the
 * groups nor the order of codes inside a group affects the result.
 */
package com.soltevel.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.ui.fragment.HotelSearchConditionFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.TreeMap;

import static com.soltevel.customer.SearchJobsTest.checked;
import static com.soltevel.customer.SearchJobsTest.find;
import static com.soltevel.customer.SearchJobsTest.open;
import static com.soltevel.customer.SearchJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** HotelSearchConditionFragment: codes come in and go out as "a,b" per group; unchecked codes leave. */
public class SearchConditionRulesTest extends AppTestBase {

    @Test
    public void selectionRoundTrip() throws JSONException {
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK. Robolectric only
        // records the intent here, and open builds the activity from it on the next line.
        SingleFragmentActivity.start(RuntimeEnvironment.getApplication(), HotelSearchConditionFragment.class, HotelSearchConditionFragment
                .newArguments("[{typecode:'1',code:'101,103'},{typecode:'3',code:'302'}]"), Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity filter = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor(() -> find(filter, "停车场") != null);
        View rows = filter.getWindow().getDecorView();
        assertEquals(true, checked(filter, "悦居") && checked(filter, "锦程") && checked(filter, "舒适型"));
        assertEquals(false, checked(filter, "云栖") || checked(filter, "经济型"));
        // These four taps are expected to leave one code in group 1, two codes in a new group 2,
        // and nothing in group 3.
        tap(rows, "锦程");
        tap(rows, "舒适型");
        tap(rows, "含早餐");
        tap(rows, "免费WiFi");
        filter.findViewById(R.id.confirm_button).performClick();
        // Group 3 comes back with an empty code, which groups prints as "3=" rather than dropping
        // the key.
        assertEquals("{1=101, 2=[201, 203], 3=}", groups(shadowOf(filter).getResultIntent().getStringExtra("data")));
    }

    /** Each group's codes by typecode, a group of several codes as a sorted list. */
    static String groups(String data) throws JSONException {
        JSONArray array = new JSONArray(data);
        TreeMap<String, Object> out = new TreeMap<>();
        for (int i = 0; i < array.length(); i++) {
            // An empty code gives [""] from split, so codes[0] is "" and the group stays in the
            // map with an empty value.
            String[] codes = array.getJSONObject(i).getString("code").split(",");
            Arrays.sort(codes);
            // A single code is stored as the bare string and several as a list, e.g. "101" gives
            // 1=101 and "203,201" gives 2=[201, 203].
            out.put(array.getJSONObject(i).getString("typecode"), codes.length > 1 ? Arrays.asList(codes) : codes[0]);
        }
        // TreeMap orders keys as strings, which gives 1, 2, 3 here.
        return out.toString();
    }
}
