/*
 * Built per row of HotelCollectListFragment's favourites list, with that row's entity.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

import com.soltevel.customer.bean.CollectListBean;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;

/**
 * Opens the tapped hotel's detail.
 */
class CollectItemClickListener implements View.OnClickListener {

    final HotelCollectListFragment owner;

    final CollectListBean.ResultEntity.ListEntity entity;

    CollectItemClickListener(HotelCollectListFragment owner, CollectListBean.ResultEntity.ListEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The favourite's id is a String parsed to int for newArguments; a non-numeric id throws
        // NumberFormatException on the tap.
        SingleFragmentActivity.start(owner.getActivity(), HotelDetailFragment.class,
                HotelDetailFragment.newArguments(Integer.parseInt(entity.getId())));
    }
}
