/*
 * Tapping the gender row calls AccountFragment.showGenderDialog; the listener holds only its
 * owner.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

class GenderRowClickListener implements View.OnClickListener {

    final AccountFragment owner;

    GenderRowClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showGenderDialog();
    }
}
