/*
 * Calls onRetry on the owning BaseFragment, so a screen's right view and right button reach the
 * same overridden method.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

/**
 * The right view acts like the right button: it runs onRetry.
 */
class TitleBarRightViewClickListener implements View.OnClickListener {

    final BaseFragment owner;

    TitleBarRightViewClickListener(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onRetry();
    }
}
