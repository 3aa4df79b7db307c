/*
 * Reads HotelDetailFragment's hotelDetail and hotelId at tap time rather than holding copies.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

import com.soltevel.customer.ui.activity.SingleFragmentActivity;

/**
 * Opens the hotel's information pages on the introduction tab (1) once the hotel has loaded.
 */
class InfoTabClickListener implements View.OnClickListener {

    final HotelDetailFragment owner;

    InfoTabClickListener(HotelDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Taps before the detail arrives do nothing, because the name passed along comes from
        // hotelDetail.
        if (owner.hotelDetail != null) {
            SingleFragmentActivity.start(owner.getActivity(), HotelDetailIntroduceFragment.class,
                    HotelDetailIntroduceFragment.newArguments(owner.hotelId, 1, owner.hotelDetail.getName()));
        }
    }
}
