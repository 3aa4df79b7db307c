/*
 * Starts RegisterFragment in its own activity with mode 3 and the mobile read from UserSession.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.util.UserSession;

/**
 * Opens the password change (RegisterFragment type 3) for the signed-in mobile.
 */
class PasswordRowClickListener implements View.OnClickListener {

    final AccountFragment owner;

    PasswordRowClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The mobile is read at tap time; it is empty when nobody is logged in, and
        // RegisterFragment receives it unchanged.
        SingleFragmentActivity.start(owner.getActivity(), RegisterFragment.class,
                RegisterFragment.createArguments(3, UserSession.getMobile(owner.getActivity())));
    }
}
