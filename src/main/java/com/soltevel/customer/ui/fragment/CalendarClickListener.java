/*
 * A tap calls HotelDetailFragment.toggleFilter, exactly as FilterClickListener does, so each tap
 * flips the popup between shown and hidden.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

/**
 * Opens or closes the chosen-room popup anchored on the bottom panel.
 */
class CalendarClickListener implements View.OnClickListener {

    final HotelDetailFragment owner;

    CalendarClickListener(HotelDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.toggleFilter();
    }
}
