/*
 * Casts HomePageFragment's presenter to LocationPresenter and asks it to relocate with the
 * fragment's context; this listener opens nothing itself.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

import com.soltevel.customer.presenter.LocationPresenter;

/**
 * Locates again; the coordinates arrive at onLocationSelected, which opens the nearby list.
 */
class NearbyRowClickListener implements View.OnClickListener {

    final HomePageFragment owner;

    NearbyRowClickListener(HomePageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((LocationPresenter) owner.presenter).relocate(owner.getContext());
    }
}
