/*
 * Callback given the current room list after it changes, such as after a deletion.
 */
package com.soltevel.customer.widget;

import com.soltevel.customer.bean.HotelDetailBean;

import java.util.ArrayList;

public interface OnRoomsChangedListener {

    public void onRoomsChanged(ArrayList<HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity> rooms);

}
