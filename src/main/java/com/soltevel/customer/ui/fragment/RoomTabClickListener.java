/*
 * Passes page index 0 to onPageSelected; the subclass for the tab's button reuses this handler
 * unchanged.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

/**
 * Selects the room tab and moves the indicator under it.
 */
class RoomTabClickListener implements View.OnClickListener {

    final HotelDetailFragment owner;

    RoomTabClickListener(HotelDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onPageSelected(0);
    }
}
