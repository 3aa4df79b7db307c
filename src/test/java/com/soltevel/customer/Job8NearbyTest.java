package com.soltevel.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.soltevel.customer.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.soltevel.customer.Job7SearchTest.names;
import static com.soltevel.customer.Job7SearchTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the nearby row locates again and lists the hotels near the fix, nearest first. */
@Config(shadows = Job8NearbyTest.BeijingGeocoder.class)
public class Job8NearbyTest extends AppTestBase {

    /** Every point is in 北京 (a new Geocoder's own shadow knows no address). */
    @Implements(Geocoder.class)
    public static class BeijingGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("北京");
            address.setPostalCode("100000");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void nearbyListsHotelsAroundTheFix() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.4600);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.row_nearby_hotel).performClick();
        Activity list = open(shadowOf(main).getNextStartedActivity());
        ListView hotels = (ListView) list.findViewById(R.id.near_hotel_list);
        waitFor(() -> names(hotels).size() > 0);
        assertTrue(texts(list).contains("附近酒店"));
        assertEquals(Arrays.asList("悦居酒店(国贸店)", "锦程酒店(王府井店)"), names(hotels));
    }
}
