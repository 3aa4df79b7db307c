/*
 * The checks run in order, room choice before login, so a logged-out user with no room sees the
 * room toast, not the login screen.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.util.UserSession;
import com.soltevel.library.util.ToastUtil;

/**
 * The detail's book button: needs a chosen room and a logged-in user, then opens the order form.
 */
class BookClickListener implements View.OnClickListener {

    final HotelDetailFragment fragment;

    BookClickListener(HotelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.rooms == null || fragment.rooms.isEmpty()) {
            ToastUtil.show(fragment.getActivity(), "请先选择房间");
        } else if (!UserSession.isLoggedIn(fragment.getActivity())) {
            // The login screen opens without arguments; once it closes, the user has to tap book
            // again.
            SingleFragmentActivity.start(fragment.getActivity(), LoginFragment.class, null);
        } else {
            // Hotel name, id, chosen rooms and both dates are read from the fragment at the moment
            // of the tap.
            SingleFragmentActivity.start(fragment.getActivity(), OrderFormFragment.class,
                    OrderFormFragment.newArguments(fragment.hotelDetail.getName(), fragment.hotelId,
                            fragment.rooms, fragment.checkInDate, fragment.checkOutDate));
        }
    }
}
