/*
 * Shared base for the Robolectric tests. It keeps one HotelApiServer for the JVM and redirects
 * NetClient through the api.base property. Replies arrive on okhttp threads and reach the main
 * looper as posted tasks, so subclasses call waitFor or settle after each action to run them.
 * texts reads what a screen shows.
 */
package com.soltevel.customer;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import apistub.HotelApiServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the API stand-in once on a free loopback port and points NetClient at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so every test class in the same JVM reuses the first server started.
     */
    static HotelApiServer server;

    /** Every fix lies in the city set here (Robolectric's own shadow keeps addresses per Geocoder). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        static String city;
        static String code;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            address.setPostalCode(code);
            return Collections.singletonList(address);
        }
    }

    @Before
    public void startServer() {
        if (server == null) {
            // Port 0 lets the server pick a free port, and getBase then gives its address.
            server = HotelApiServer.start(0);
        }
        // This runs before every test, so a networkDown in one test does not carry into the next.
        System.setProperty("api.base", server.getBase());
    }

    /** Points NetClient at a loopback port where nothing listens, so each request fails. */
    public static void networkDown() {
        // Port 1 on loopback refuses the connection, so NetClient's calls end in onFailure.
        System.setProperty("api.base", "http://127.0.0.1:1/");
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs queued main-looper tasks, including deliveries posted by runOnMain, before the
            // condition is tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait without failing.
                return;
            }
        }
        // After 10 seconds without the condition, the test fails here.
        throw new AssertionError("timed out waiting");
    }

    /** Lets pending requests finish. */
    public static void settle() {
        // Unlike waitFor, this always runs the full 1.5 seconds.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The texts the screen shows. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    static void collect(View view, List<String> out) {
        // A hidden view is skipped along with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The walk is depth-first, so texts come in layout order.
                collect(group.getChildAt(i), out);
            }
        }
    }
}
