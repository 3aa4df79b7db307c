package com.soltevel.customer.ui.fragment;

import android.view.View;

/**
 * Like the room tab: selects the room tab and moves the indicator under it.
 */
class RoomTabButtonClickListener implements View.OnClickListener {

    final HotelDetailFragment owner;

    RoomTabButtonClickListener(HotelDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onPageSelected(0);
    }
}
