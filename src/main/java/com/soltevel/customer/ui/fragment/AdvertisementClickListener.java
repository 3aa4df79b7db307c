/*
 * Bridges the home page banner to a web page: each click starts SingleFragmentActivity with
 * ShowWebFragment, whose arguments newArguments builds from the tapped AdvertisementItem's target,
 * using the owning fragment's activity as context.
 */
package com.soltevel.customer.ui.fragment;

import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.library.customizeView.advertisement.AdvertisementItem;
import com.soltevel.library.customizeView.advertisement.OnAdvertisementClickListener;

/**
 * Opens the tapped banner's target page in ShowWebFragment.
 */
class AdvertisementClickListener implements OnAdvertisementClickListener {

    final HomePageFragment owner;

    AdvertisementClickListener(HomePageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAdvertisementClick(AdvertisementItem item) {
        SingleFragmentActivity.start(owner.getActivity(), ShowWebFragment.class, ShowWebFragment.newArguments(item.getTarget()));
    }
}
