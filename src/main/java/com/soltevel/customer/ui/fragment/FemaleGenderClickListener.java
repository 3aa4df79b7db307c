package com.soltevel.customer.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.soltevel.customer.R;
import com.soltevel.customer.presenter.UserCenterPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks "女", then sends gender 1 as a gender update (type 1). The gender and the update type are
 * set before the request, because onUpdateSuccess reads them.
 */
class FemaleGenderClickListener implements View.OnClickListener {

    final AccountFragment owner;

    final ImageView maleChecked;

    final ImageView femaleChecked;

    final Dialog dialog;

    FemaleGenderClickListener(AccountFragment owner, ImageView maleChecked, ImageView femaleChecked, Dialog dialog) {
        this.owner = owner;
        this.maleChecked = maleChecked;
        this.femaleChecked = femaleChecked;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        femaleChecked.setImageResource(R.mipmap.icon_dialog_checked);
        maleChecked.setImageDrawable(null);
        owner.gender = 1;
        owner.pendingUpdateType = 1;
        dialog.dismiss();
        JSONObject param = new JSONObject();
        try {
            param.put("gender", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((UserCenterPresenter) owner.presenter).loadUserCenterPage(owner, param, 1);
    }
}
