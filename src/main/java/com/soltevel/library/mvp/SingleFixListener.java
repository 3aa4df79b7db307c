/*
 * Serves as both the single-update listener and its own timeout task: whichever of
 * onLocationChanged and run comes first cancels the other, so the callback gets one outcome.
 */
package com.soltevel.library.mvp;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Receives the single update requested when no last known fix exists; run() is the timeout that
 * stops listening and reports the failure.
 */
class SingleFixListener implements LocationListener, Runnable {
    final BaseLocationCallback callback;
    final Context context;
    final LocationManager manager;
    /**
     * Main-looper handler that carries the timeout posted by BaseLocationCallback.start.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    SingleFixListener(BaseLocationCallback callback, Context context, LocationManager manager) {
        this.callback = callback;
        this.context = context;
        this.manager = manager;
    }

    @Override
    public void onLocationChanged(Location location) {
        handler.removeCallbacks(this);
        // A single-update request ends by itself after delivering, so no removeUpdates is needed;
        // the fix takes the same report path as a cached fix, geocoding included.
        callback.report(context, location);
    }

    @Override
    public void run() {
        // Stops the pending request so a late fix cannot still reach report after the failure.
        manager.removeUpdates(this);
        callback.onFailed();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
