package com.soltevel.library.mvp;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Receives the single update requested when no last known fix exists.
 */
class SingleFixListener implements LocationListener {
    final BaseLocationCallback callback;
    final Context context;

    SingleFixListener(BaseLocationCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onLocationChanged(Location location) {
        callback.report(context, location);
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
