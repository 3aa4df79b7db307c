/*
 * Listens to the room popup's state changes and turns the fragment's arrow back to 0 when the
 * closing state is reported.
 */
package com.soltevel.customer.ui.fragment;

import com.soltevel.customer.widget.OnPopupStateListener;

/**
 * A backdrop tap starts the popup's closing slide (state 2), so the arrow turns back, as
 * toggleFilter does when it closes the popup itself.
 */
class PopupStateListener implements OnPopupStateListener {

    final HotelDetailFragment owner;

    PopupStateListener(HotelDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(int state) {
        // Only state 2 is acted on; every other state is ignored.
        if (state == 2) {
            owner.rotateArrow(0);
        }
    }
}
