/*
 * Called from a page's click handler with the item that page shows.
 */
package com.soltevel.library.customizeView.advertisement;

/**
 * Told which banner was tapped.
 */
public interface OnAdvertisementClickListener {
    void onAdvertisementClick(AdvertisementItem item);
}
