/*
 * A no-op click listener for AccountFragment's avatar row: it keeps the owning fragment but
 * ignores every click.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

/**
 * The account screen has no avatar to change, so a tap on the avatar row does nothing.
 */
class AvatarRowClickListener implements View.OnClickListener {

    final AccountFragment owner;

    AvatarRowClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
