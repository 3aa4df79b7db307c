/*
 * Built with the AccountFragment whose logout row it serves.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

import com.soltevel.customer.event.RefreshEvent;

import de.greenrobot.event.EventBus;

/**
 * Drops the push alias and the stored user, tells the order list to reload, then closes the screen.
 */
class LogoutRowClickListener implements View.OnClickListener {

    final AccountFragment owner;

    LogoutRowClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Unbinding comes before the event, so screens that reload on it already find no user.
        owner.unbindPush();
        EventBus.getDefault().post(new RefreshEvent(1));
        owner.finishActivity();
    }
}
