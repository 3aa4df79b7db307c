/*
 * Starts MainActivity once with a GPS fix and the geocoder shadow answering 北京. It then prints
 * every visible text, so the start-up screen can be read from the test output.
 */
package com.soltevel.customer;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.soltevel.customer.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: `mvn -B -q test -Dtest=AppStart` launches MainActivity through TravelApplication in
 * Robolectric against the API stand-in, with the device placed in 北京, and prints the texts the
 * screen shows.
 */
@Config(shadows = AppTestBase.CityGeocoder.class)
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        // These are set before the activity starts, since CityGeocoder answers every lookup from
        // these static fields.
        CityGeocoder.city = "北京";
        CityGeocoder.code = "100000";
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.91);
        fix.setLongitude(116.40);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fixed wait is used because no single text marks the end of the start-up requests.
        settle();
        System.out.println("== MainActivity shows ==");
        for (String text : texts(activity)) {
            System.out.println(text);
        }
    }
}
