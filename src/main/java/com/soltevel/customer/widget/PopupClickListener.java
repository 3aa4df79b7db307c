/*
 * Backdrop click handler for AnimatedPopupWindow: it asks the popup to handle state 1, then
 * reports 2 (closing) to the state listener.
 */
package com.soltevel.customer.widget;

import android.view.View;

/**
 * A tap on the backdrop starts the closing slide and tells the state listener.
 */
class PopupClickListener implements View.OnClickListener {

    final AnimatedPopupWindow popup;

    PopupClickListener(AnimatedPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // The listener hears 2 here, then 0 later from PopupAnimationListener when the closing
        // slide ends.
        popup.handleState(1);
        if (popup.stateListener != null) {
            popup.stateListener.onStateChanged(2);
        }
    }
}
