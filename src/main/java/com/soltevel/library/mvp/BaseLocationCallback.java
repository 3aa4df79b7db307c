/*
 * Subclasses override the three hooks. start picks a source for one fix and hands it to report,
 * which calls onLocationChanged and then onCityLocated or onFailed. When no cached fix exists, a
 * SingleFixListener takes over and later calls report or onFailed itself. report calls Geocoder
 * synchronously on the calling thread, which for the single update is the main thread.
 */
package com.soltevel.library.mvp;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Locates the device with the platform LocationManager and resolves the city with Geocoder.
 * A fix goes to onLocationChanged, then the city to onCityLocated; no fix or no city goes to
 * onFailed.
 */
public abstract class BaseLocationCallback {
    /** How long the single update may take before locating fails. */
    static final long FIX_TIMEOUT_MS = 20000;

    protected BaseLocationCallback(BaseLocationPresenter<?> presenter, Context context) {
    }

    /**
     * Uses the newest last known fix of any enabled provider, else asks the first enabled
     * provider for a single update, which fails after FIX_TIMEOUT_MS without a fix.
     */
    void start(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only enabled providers are listed; an empty list means nothing can give a fix.
            List<String> providers = manager.getProviders(true);
            Location best = null;
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                // The newest fix wins: a fix at time 100 beats one at 90; on equal times the
                // provider listed first is kept.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                report(context, best);
            } else if (providers.isEmpty()) {
                onFailed();
            } else {
                SingleFixListener listener = new SingleFixListener(this, context, manager);
                // Only the first enabled provider is asked, and its answer arrives on the main
                // looper.
                manager.requestSingleUpdate(providers.get(0), listener, Looper.getMainLooper());
                // The timeout is posted after the request; if the fix arrives first, the listener
                // removes it.
                listener.handler.postDelayed(listener, FIX_TIMEOUT_MS);
            }
        } catch (SecurityException e) {
            onFailed();
        }
    }

    /**
     * Hands on the coordinates, then the city: name from the locality, code from the postal code.
     */
    void report(Context context, Location location) {
        onLocationChanged(location.getLatitude(), location.getLongitude());
        List<Address> addresses = null;
        try {
            // Asks for at most one address.
            addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException | IllegalArgumentException e) {
            // No geocoding service or bad coordinates leave addresses null, which reaches onFailed
            // below after onLocationChanged has already run.
            e.printStackTrace();
        }
        if (addresses == null || addresses.isEmpty() || addresses.get(0).getLocality() == null) {
            onFailed();
        } else {
            // The postal code may be null; only a missing locality counts as a failure.
            onCityLocated(addresses.get(0).getPostalCode(), addresses.get(0).getLocality());
        }
    }

    /**
     * No fix, or no city for the fix.
     */
    protected void onFailed() {
    }

    protected void onLocationChanged(double latitude, double longitude) {
    }

    protected void onCityLocated(String cityCode, String cityName) {
    }
}
