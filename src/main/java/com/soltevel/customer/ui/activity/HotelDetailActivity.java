/*
 * Hosts HotelDetailFragment for one hotel.
 */
package com.soltevel.customer.ui.activity;

import android.support.v4.app.Fragment;

import com.soltevel.customer.ui.fragment.HotelDetailFragment;

/**
 * Hotel detail for the String extra "hotelId".
 */
public class HotelDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // The id travels as a String and is parsed here, so a missing or non-numeric extra throws
        // NumberFormatException before the fragment is made.
        int hotelId = Integer.parseInt(getIntent().getStringExtra("hotelId"));
        return Fragment.instantiate(this, HotelDetailFragment.class.getName(), HotelDetailFragment.newArguments(hotelId));
    }
}
