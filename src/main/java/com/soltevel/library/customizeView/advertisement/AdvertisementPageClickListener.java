/*
 * Holds the item of one page and reads the controller's listener at tap time, so a null listener
 * makes taps do nothing.
 */
package com.soltevel.library.customizeView.advertisement;

import android.view.View;

/**
 * A tap on a banner page tells the carousel's listener which item it shows.
 */
class AdvertisementPageClickListener implements View.OnClickListener {
    final AdvertisementController controller;
    final AdvertisementItem item;

    AdvertisementPageClickListener(AdvertisementController controller, AdvertisementItem item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (controller.listener != null) {
            controller.listener.onAdvertisementClick(item);
        }
    }
}
