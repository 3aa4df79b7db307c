/*
 * One instance serves one direction. With show true, the panel becomes visible as the slide-in
 * starts, so it is seen moving; with show false, it stays visible until the slide-out ends.
 */
package com.soltevel.customer.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the bottom panel when its slide-in starts and hides it once its slide-out ends.
 */
class TranslationEndListener extends AnimatorListenerAdapter {

    final HotelDetailFragment owner;

    final boolean show;

    TranslationEndListener(HotelDetailFragment owner, boolean show) {
        this.owner = owner;
        this.show = show;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (show) {
            owner.bottomPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!show) {
            // INVISIBLE rather than GONE keeps the panel's space in the layout.
            owner.bottomPanel.setVisibility(View.INVISIBLE);
        }
    }
}
