/*
 * Takes any BaseFragment, so one class serves the left button of every screen; a tap only calls
 * finishActivity.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

/**
 * The title bar's left button goes back by closing the host activity.
 */
class TitleBarLeftButtonClickListener implements View.OnClickListener {

    final BaseFragment owner;

    TitleBarLeftButtonClickListener(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finishActivity();
    }
}
