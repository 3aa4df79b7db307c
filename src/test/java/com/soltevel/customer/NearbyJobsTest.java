/*
 * Checks the nearby-hotels row on the home screen, with the CityGeocoder shadow active for the
 * whole class. With a fresh GPS fix, it expects a list of two hotels nearest first. With no fix,
 * it expects the locating dialog to time out into a failure. tapNearby grants the permission,
 * enables GPS and sets the last known location before building MainActivity, then taps the row.
 * open and names are shared from SearchJobsTest.
 */
package com.soltevel.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;

import com.soltevel.customer.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static com.soltevel.customer.SearchJobsTest.names;
import static com.soltevel.customer.SearchJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The nearby row locates again and lists the hotels near the fix, nearest first. */
@Config(shadows = AppTestBase.CityGeocoder.class)
public class NearbyJobsTest extends AppTestBase {

    @Test
    public void nearbyListsHotelsAroundTheFix() {
        CityGeocoder.city = "北京";
        CityGeocoder.code = "100000";
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.4600);
        // Stamped with the current time so the fix is not old when read.
        fix.setTime(System.currentTimeMillis());

        MainActivity main = tapNearby(fix);
        Activity list = open(shadowOf(main).getNextStartedActivity());
        ListView hotels = (ListView) list.findViewById(R.id.near_hotel_list);
        waitFor(() -> names(hotels).size() > 0);
        assertTrue(texts(list).contains("附近酒店"));
        // Exactly these two hotels, in this order, are expected near the fix.
        assertEquals(Arrays.asList("悦居酒店(国贸店)", "锦程酒店(王府井店)"), names(hotels));
    }

    @Test
    public void nearbyFailsWhenNoFixComes() {
        MainActivity main = tapNearby(null);
        // With no fix the locating dialog is still up right after the tap.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After 21 seconds of main looper time the dialog has closed, with the toast and the home
        // text both showing 定位失败.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(main).contains("定位失败"));
    }

    /** GPS on with fix as its last known location (none if null); opens home and taps 附近酒店. */
    static MainActivity tapNearby(Location fix) {
        Context app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so it is in place from MainActivity's start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle() is called before the tap, after the screen is set up.
        settle();
        main.findViewById(R.id.row_nearby_hotel).performClick();
        return main;
    }
}
