/*
 * Opens UpCommentFragment with the three intent extras.
 */
package com.soltevel.customer.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.soltevel.customer.ui.fragment.UpCommentFragment;

/**
 * Comment on an order: extras "orderId", "hotelId" and "hotelName".
 */
public class AddCommentActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        // newArguments takes hotel name, hotel id, then order id, a different order from the
        // extras list; a missing extra is passed as null.
        return Fragment.instantiate(this, UpCommentFragment.class.getName(),
                UpCommentFragment.newArguments(intent.getStringExtra("hotelName"), intent.getStringExtra("hotelId"), intent.getStringExtra("orderId")));
    }
}
