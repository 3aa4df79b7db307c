/*
 * Starts NearHotelListFragment in a SingleFragmentActivity with the home page's check-in,
 * check-out, keyword, coordinates and city.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

import com.soltevel.customer.ui.activity.SingleFragmentActivity;

/**
 * Opens the hotel list for the chosen city, dates and location keyword. Type 0 is the plain search
 * (1 is nearby); the coordinates go in the same order as the nearby search passes them.
 */
class SearchClickListener implements View.OnClickListener {

    final HomePageFragment owner;

    SearchClickListener(HomePageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // All values are read from the owner at tap time, and owner.city must already be set or
        // this call throws NullPointerException.
        SingleFragmentActivity.start(owner.getActivity(), NearHotelListFragment.class,
                NearHotelListFragment.createArguments(0, owner.checkInDate, owner.checkOutDate, owner.locationKeyword,
                        owner.latitude, owner.longitude, owner.city.getCode(), owner.city.getName()));
    }
}
