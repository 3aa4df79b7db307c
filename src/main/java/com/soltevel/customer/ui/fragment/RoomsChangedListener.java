/*
 * Receives the popup's new room list, stores it on the fragment and recomputes the total from it.
 */
package com.soltevel.customer.ui.fragment;

import com.soltevel.customer.bean.HotelDetailBean;
import com.soltevel.customer.widget.OnRoomsChangedListener;

import java.util.ArrayList;

/**
 * A room deleted in the popup: the selection is replaced and the total rebuilt. An empty list has
 * closed the popup, so the arrow turns back.
 */
class RoomsChangedListener implements OnRoomsChangedListener {

    final HotelDetailFragment owner;

    RoomsChangedListener(HotelDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRoomsChanged(ArrayList<HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity> rooms) {
        // Stored before updateTotal so the total is built from the new list rather than the old
        // one.
        owner.rooms = rooms;
        owner.updateTotal();
        // The arrow turns back only when the list is empty; a list that still holds rooms leaves
        // it as it is.
        if (rooms.isEmpty()) {
            owner.rotateArrow(0);
        }
    }
}
