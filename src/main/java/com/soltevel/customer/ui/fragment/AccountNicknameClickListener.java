/*
 * Forwards each tap to AccountFragment.showNicknameDialog; the listener keeps no state besides its
 * owner, so the dialog's behaviour lives entirely in the fragment.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

/**
 * Tapping the nickname text opens the nickname dialog, like the nickname row.
 */
class AccountNicknameClickListener implements View.OnClickListener {

    final AccountFragment owner;

    AccountNicknameClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showNicknameDialog();
    }
}
