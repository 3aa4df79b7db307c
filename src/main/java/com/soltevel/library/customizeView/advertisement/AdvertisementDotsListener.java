/*
 * Bridges page selection to the controller's dot colouring, so dots follow both swipes and the
 * timed turn's setCurrentItem.
 */
package com.soltevel.library.customizeView.advertisement;

import android.support.v4.view.ViewPager;

/**
 * Marks the dot of the page the carousel shows.
 */
class AdvertisementDotsListener extends ViewPager.SimpleOnPageChangeListener {
    final AdvertisementController controller;

    AdvertisementDotsListener(AdvertisementController controller) {
        this.controller = controller;
    }

    @Override
    public void onPageSelected(int position) {
        controller.selectDot(position);
    }
}
