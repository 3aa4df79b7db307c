/*
 * Inherits onClick unchanged, so it too ignores taps until hotelDetail is loaded.
 */
package com.soltevel.customer.ui.fragment;

/**
 * The info tab's button does what the info tab does.
 */
class InfoTabButtonClickListener extends InfoTabClickListener {

    InfoTabButtonClickListener(HotelDetailFragment owner) {
        super(owner);
    }
}
