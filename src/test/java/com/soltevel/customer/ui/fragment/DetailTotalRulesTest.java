/*
 * Opens HotelDetailFragment for the stay from 2030-01-07 to 2030-01-09, replaces its rooms list
 * directly and calls updateTotal. It then reads the total and names text views and the roomCounts
 * map, and repeats the check with the rooms cleared.
 */
package com.soltevel.customer.ui.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltevel.customer.AppTestBase;
import com.soltevel.customer.R;
import com.soltevel.customer.bean.HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.soltevel.customer.SearchJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** HotelDetailFragment.updateTotal: every night of every chosen room, four names at most, counts per id. */
public class DetailTotalRulesTest extends AppTestBase {

    @Test
    public void totalsAndNamesOfSeveralRoomsAndNights() {
        SingleFragmentActivity.start(RuntimeEnvironment.getApplication(), HotelDetailFragment.class,
                HotelDetailFragment.newArguments(1, "2030-01-07", "2030-01-09"), Intent.FLAG_ACTIVITY_NEW_TASK);
        FragmentActivity activity = (FragmentActivity) open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        HotelDetailFragment detail = (HotelDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TextView total = (TextView) activity.findViewById(R.id.total_bg_price_text);
        TextView names = (TextView) activity.findViewById(R.id.total_room_name_text);
        // Room A is listed twice, standing for two chosen rooms with the same id.
        String a = "{id:'1',name:'A',house:[{price:100},{price:120}]},";
        detail.rooms = new Gson().fromJson("[" + a + a + "{id:'2',name:'B',house:[{price:200},{price:200}]},"
                + "{id:'3',name:'C',house:[{price:50},{price:50}]},{id:'4',name:'D',house:[{price:10},{price:10.5}]}]",
                new TypeToken<ArrayList<RoomsEntity>>() { }.getType());
        detail.updateTotal();
        // A is 100 + 120 = 220, twice 440; B 400, C 100, D 20.5, together 960.5.
        assertEquals("共 960.5 元", total.getText().toString());
        // Only four names are shown, and D hides behind "..."; each shows 2晚, two nights.
        assertEquals("A 2晚 + A 2晚 + B 2晚 + C 2晚...", names.getText().toString());
        // Counts are kept per id, so the two A entries give 1=2.
        assertEquals("{1=2, 2=1, 3=1, 4=1}", detail.roomCounts.toString());

        detail.rooms.clear();
        detail.updateTotal();
        // With no rooms the total still prints as 0.0 and the names as 无.
        assertEquals("共 0.0 元", total.getText().toString());
        assertEquals("无", names.getText().toString());
        assertEquals(0, detail.roomCounts.size());
    }
}
