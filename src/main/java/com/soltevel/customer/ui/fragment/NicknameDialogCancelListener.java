/*
 * Closes the nickname dialog without sending anything or touching the fragment's pending nickname
 * state.
 */
package com.soltevel.customer.ui.fragment;

import android.app.Dialog;
import android.view.View;

class NicknameDialogCancelListener implements View.OnClickListener {

    final AccountFragment owner;

    final Dialog dialog;

    NicknameDialogCancelListener(AccountFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing is the whole effect; only the confirm listener sends a change.
        dialog.dismiss();
    }
}
