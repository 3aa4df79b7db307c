/*
 * The home page's counterpart of DateClickListener: SelectDateFragment starts without arguments,
 * and HomePageFragment receives the dates by event rather than by activity result.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

import com.soltevel.customer.ui.activity.SingleFragmentActivity;

/**
 * Opens the date picker. The dates come back as a DateChangeEvent.
 */
class DateRowClickListener implements View.OnClickListener {

    final HomePageFragment owner;

    DateRowClickListener(HomePageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SingleFragmentActivity.start(owner.getActivity(), SelectDateFragment.class, null);
    }
}
