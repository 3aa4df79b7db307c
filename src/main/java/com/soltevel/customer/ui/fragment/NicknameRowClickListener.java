/*
 * Tapping the nickname row asks the account fragment to open its nickname dialog.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

class NicknameRowClickListener implements View.OnClickListener {

    final AccountFragment owner;

    NicknameRowClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showNicknameDialog();
    }
}
