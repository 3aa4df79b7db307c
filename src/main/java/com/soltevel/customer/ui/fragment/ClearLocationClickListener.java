/*
 * Sends each tap straight to HomePageFragment.resetLocation; the listener holds nothing but the
 * owning fragment.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

/**
 * Clears the chosen location keyword.
 */
class ClearLocationClickListener implements View.OnClickListener {

    final HomePageFragment owner;

    ClearLocationClickListener(HomePageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.resetLocation();
    }
}
