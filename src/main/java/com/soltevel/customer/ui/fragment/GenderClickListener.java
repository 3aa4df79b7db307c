/*
 * Shared by the two gender rows of AccountFragment's dialog; subclasses fix only which image gets
 * checked and the gender value.
 */
package com.soltevel.customer.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.soltevel.customer.R;
import com.soltevel.customer.presenter.UserCenterPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the chosen gender's row, then sends that gender as a gender update (type 1). The gender
 * and the update type are set before the request, because onUpdateSuccess reads them.
 */
class GenderClickListener implements View.OnClickListener {

    final AccountFragment owner;

    final ImageView checked;

    final ImageView other;

    final Dialog dialog;

    final int gender;

    GenderClickListener(AccountFragment owner, ImageView checked, ImageView other, Dialog dialog, int gender) {
        this.owner = owner;
        this.checked = checked;
        this.other = other;
        this.dialog = dialog;
        this.gender = gender;
    }

    @Override
    public void onClick(View v) {
        checked.setImageResource(R.mipmap.icon_dialog_checked);
        // Clearing the other row's image leaves exactly one row marked.
        other.setImageDrawable(null);
        owner.gender = gender;
        owner.pendingUpdateType = 1;
        // The dialog closes before the request, so it is gone whether or not the update later
        // succeeds.
        dialog.dismiss();
        JSONObject param = new JSONObject();
        try {
            param.put("gender", gender);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((UserCenterPresenter) owner.presenter).updateUser(owner, param, 1);
    }
}
