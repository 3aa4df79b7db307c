/*
 * Wraps the list of chosen rooms by reference: the list is neither copied nor wrapped, so later
 * changes to it show through getRooms.
 */
package com.soltevel.customer.event;

import com.soltevel.customer.bean.HotelDetailBean;

import java.util.ArrayList;

/**
 * Carries the rooms now chosen on the hotel detail.
 */
public class RoomFilterEvent {
    private final ArrayList<HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity> rooms;

    public RoomFilterEvent(ArrayList<HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity> rooms) {
        this.rooms = rooms;
    }

    public ArrayList<HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity> getRooms() {
        return rooms;
    }
}
