/*
 * Wired to BaseFragment's empty-view retry button.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

/**
 * Hides the empty view to bring the content back, then runs the screen's onRetry hook.
 */
class EmptyViewRetryButtonClickListener implements View.OnClickListener {

    final BaseFragment owner;

    EmptyViewRetryButtonClickListener(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Hiding comes first so that an onRetry which shows the empty view again is not undone
        // afterwards.
        owner.showEmptyView(false);
        owner.onRetry();
    }
}
