package com.soltevel.customer;

import com.soltevel.customer.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: `mvn -B -q test -Dtest=AppStart` launches MainActivity through TravelApplication in
 * Robolectric against the API stand-in and prints the texts the screen shows.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        System.out.println("== MainActivity shows ==");
        for (String text : texts(activity)) {
            System.out.println(text);
        }
    }
}
