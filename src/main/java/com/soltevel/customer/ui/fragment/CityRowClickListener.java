/*
 * Starts SelectCityFragment in its own host activity with no arguments and no request code, so
 * HomePageFragment learns the new city only if it subscribes to that event.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

import com.soltevel.customer.ui.activity.SingleFragmentActivity;

/**
 * Opens the city picker. The choice comes back as a CityChangeEvent.
 */
class CityRowClickListener implements View.OnClickListener {

    final HomePageFragment owner;

    CityRowClickListener(HomePageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SingleFragmentActivity.start(owner.getActivity(), SelectCityFragment.class, null);
    }
}
