/*
 * Each tap forwards to HotelDetailFragment.toggleFilter; the listener holds only its owner, so the
 * popup's state lives in the fragment.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

/**
 * Opens or closes the room popup the fragment calls its filter (filterPopup, toggleFilter).
 */
class FilterClickListener implements View.OnClickListener {

    final HotelDetailFragment owner;

    FilterClickListener(HotelDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.toggleFilter();
    }
}
