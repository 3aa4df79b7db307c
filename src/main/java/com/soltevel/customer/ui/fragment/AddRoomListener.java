/*
 * One instance per room row in HotelDetailFragment, holding that row's room entity.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

import com.soltevel.customer.bean.HotelDetailBean;

/**
 * Adds one of this row's room to the selection and rebuilds the total.
 */
class AddRoomListener implements View.OnClickListener {

    final HotelDetailFragment owner;

    final HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity item;

    AddRoomListener(HotelDetailFragment owner, HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The room goes into owner.rooms first, so the list already holds it when countRoom and
        // updateTotal run.
        owner.rooms.add(item);
        owner.countRoom(item);
        owner.updateTotal();
    }
}
