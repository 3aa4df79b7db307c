/*
 * Keeps at most one carousel and remembers whether turning is on, so a carousel built after start
 * turns without another call. create stops the old carousel and detaches it before building a new
 * one; start and stop record the flag and forward it to the current carousel.
 */
package com.soltevel.library.customizeView.advertisement;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

/**
 * Builds the banner carousel and turns it while started. A new carousel replaces the previous
 * one, which is taken out of its parent.
 */
public class AdvertisementHelper {
    private final Activity activity;
    private AdvertisementController controller;
    private boolean started;

    public AdvertisementHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The carousel for these items, or null when there are none. It turns at once if started.
     */
    public AdvertisementController create(AdvertisementOptions options, List<AdvertisementItem> items,
                                          OnAdvertisementClickListener listener) {
        // Runs even when the new items are empty, so create with no items still removes the old
        // carousel and leaves none.
        if (controller != null) {
            controller.stop();
            if (controller.getParent() != null) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            controller = null;
        }
        if (items == null || items.isEmpty()) {
            return null;
        }
        controller = new AdvertisementController(activity);
        controller.setup(options, items, listener);
        if (started) {
            controller.start();
        }
        return controller;
    }

    public void start() {
        started = true;
        if (controller != null) {
            controller.start();
        }
    }

    public void stop() {
        started = false;
        if (controller != null) {
            controller.stop();
        }
    }
}
