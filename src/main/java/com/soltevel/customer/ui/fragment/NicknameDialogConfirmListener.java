/*
 * When confirm is tapped, reads the dialog's text, records it on the fragment, closes the dialog
 * and asks the presenter to update the user.
 */
package com.soltevel.customer.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.soltevel.customer.presenter.UserCenterPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the typed nickname in pendingNickname and sends it as a nickname update (type 0).
 * onUpdateSuccess shows and saves it.
 */
class NicknameDialogConfirmListener implements View.OnClickListener {

    final AccountFragment owner;

    final EditText content;

    final Dialog dialog;

    NicknameDialogConfirmListener(AccountFragment owner, EditText content, Dialog dialog) {
        this.owner = owner;
        this.content = content;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so surrounding spaces are never sent; an empty entry is still sent.
        owner.pendingNickname = content.getText().toString().trim();
        // Set before the request, next to the same type 0 passed to updateUser below.
        owner.pendingUpdateType = 0;
        // The dialog is closed before the request goes out, so it does not wait on the result.
        dialog.dismiss();
        JSONObject param = new JSONObject();
        try {
            param.put("nickname", owner.pendingNickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((UserCenterPresenter) owner.presenter).updateUser(owner, param, 0);
    }
}
