/*
 * The click body is empty; registering any listener makes the view clickable, and that alone stops
 * the tap.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

/**
 * Only keeps taps on the tab bar from reaching the views below it.
 */
class TabBarClickListener implements View.OnClickListener {

    final HotelDetailFragment owner;

    TabBarClickListener(HotelDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
