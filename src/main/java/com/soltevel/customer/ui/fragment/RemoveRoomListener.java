/*
 * A click handler whose body is empty: a tap is consumed and changes nothing.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

/**
 * Set on the row's "reduce" view, which shows only when the room has no count left; it holds no
 * room, so a tap does nothing. Chosen rooms are removed in the room list popup.
 */
class RemoveRoomListener implements View.OnClickListener {

    final HotelDetailFragment owner;

    RemoveRoomListener(HotelDetailFragment owner) {
        this.owner = owner;
    }

    /**
     * Any tap ends here, and the owner is never touched.
     */
    @Override
    public void onClick(View v) {
    }
}
