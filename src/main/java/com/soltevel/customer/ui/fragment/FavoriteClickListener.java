/*
 * Toggles the hotel's favourite through HotelDetailPresenter; which call is made depends on
 * owner.isCollected at the moment of the tap.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

import com.soltevel.customer.presenter.HotelDetailPresenter;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.util.UserSession;

/**
 * Needs a signed-in user (opens the login screen otherwise) and a loaded hotel; then cancels the
 * favourite if the hotel is collected, or adds it.
 */
class FavoriteClickListener implements View.OnClickListener {

    final HotelDetailFragment owner;

    FavoriteClickListener(HotelDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!UserSession.isLoggedIn(owner.getActivity())) {
            SingleFragmentActivity.start(owner.getActivity(), LoginFragment.class, null);
        } else if (owner.hotelDetail != null) {
            // The cast assumes the fragment was created with a HotelDetailPresenter.
            HotelDetailPresenter presenter = (HotelDetailPresenter) owner.presenter;
            if (owner.isCollected()) {
                // cancelFavorite takes the id as a String while addFavorite takes the int hotelId,
                // hence String.valueOf here.
                presenter.cancelFavorite(owner, String.valueOf(owner.hotelId));
            } else {
                presenter.addFavorite(owner, owner.hotelId);
            }
        }
    }
}
