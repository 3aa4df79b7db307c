/*
 * Inherits onClick, so a tap calls owner.onPageSelected(0) just as the tab itself does.
 */
package com.soltevel.customer.ui.fragment;

/**
 * The room tab's button does what the room tab does.
 */
class RoomTabButtonClickListener extends RoomTabClickListener {

    RoomTabButtonClickListener(HotelDetailFragment owner) {
        super(owner);
    }
}
