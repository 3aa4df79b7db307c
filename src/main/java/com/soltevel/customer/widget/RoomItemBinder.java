/*
 * Binds one room row in RoomListPopup: the name, the content, a delete label, the summed price of
 * the room's entries and a delete handler.
 */
package com.soltevel.customer.widget;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.HotelDetailBean;
import com.soltevel.library.adapter.CommonViewHolder;
import com.soltevel.library.adapter.ItemBinder;

import java.util.List;

class RoomItemBinder implements ItemBinder<HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity> {

    final RoomListPopup popup;

    RoomItemBinder(RoomListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void bindItem(CommonViewHolder holder, HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity room, int position) {
        holder.setText(R.id.name, room.getName());
        holder.setText(R.id.width, room.getContent());
        holder.setText(R.id.delete, "删除");
        List<HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity.RoomsInfoEntity> nights = room.getHouse();
        // With no entries the price text is cleared. Two entries of 300 each give "600.0元",
        // because float concatenation keeps a decimal.
        if (nights != null && nights.size() > 0) {
            float price = 0;
            for (HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity.RoomsInfoEntity night : nights) {
                price += night.getPrice();
            }
            holder.setText(R.id.price, price + "元");
        } else {
            holder.setText(R.id.price, "");
        }
        // A new handler on each bind holds the row's current position; the adapter refresh after a
        // deletion rebinds the visible rows, so later rows pick up their shifted positions.
        holder.getView(R.id.delete).setOnClickListener(new DeleteClickListener(this, position));
    }

}
