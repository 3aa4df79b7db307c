/*
 * Passes the tap to the owner's onRetry, so each screen decides what its right button does by
 * overriding that one method.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

/**
 * The title bar's right button runs the screen's onRetry hook (UpCommentFragment submits there).
 */
class TitleBarRightButtonClickListener implements View.OnClickListener {

    final BaseFragment owner;

    TitleBarRightButtonClickListener(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onRetry();
    }
}
