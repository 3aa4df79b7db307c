/*
 * Drives AnimatedPopupWindow's show and close from its slide animation's callbacks by reading the
 * popup's state field. State 1 reveals the content when the slide starts. State 2 dismisses the
 * popup when the slide ends and reports 0 to the state listener.
 */
package com.soltevel.customer.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the content when the opening slide starts; dismisses the popup when the closing slide ends.
 */
class PopupAnimationListener implements Animation.AnimationListener {

    final AnimatedPopupWindow popup;

    PopupAnimationListener(AnimatedPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Checking state lets one listener instance serve both the opening and the closing
        // animation.
        if (popup.state == 1) {
            popup.animatedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The dismiss and the 0 report wait for the closing slide to finish, so the content stays
        // on screen while it animates out.
        if (popup.state == 2) {
            popup.dismiss();
            if (popup.stateListener != null) {
                popup.stateListener.onStateChanged(0);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
