/*
 * Launches SelectKeyFragment in its own host activity from the home page.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

import com.soltevel.customer.ui.activity.SingleFragmentActivity;

/**
 * Opens the district picker for the current city. The choice comes back as a location event.
 */
class HotelRowClickListener implements View.OnClickListener {

    final HomePageFragment owner;

    HotelRowClickListener(HomePageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // owner.city must be set before the first tap, since its code and name are read for
        // newArguments.
        SingleFragmentActivity.start(owner.getActivity(), SelectKeyFragment.class,
                SelectKeyFragment.newArguments(owner.city.getCode(), owner.city.getName()));
    }
}
