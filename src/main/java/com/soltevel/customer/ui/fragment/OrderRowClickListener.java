/*
 * Reads the tapped row's order from the adapter and starts OrderDetailFragment in a
 * SingleFragmentActivity with that order's id and status.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.soltevel.customer.bean.OrderListBean.ResultEntity.OrderEntity;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;

/**
 * A tap on an order row opens that order's detail.
 */
class OrderRowClickListener implements AdapterView.OnItemClickListener {

    final OrderListFragment owner;

    OrderRowClickListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition reads from the list's adapter, so this cast holds only while every
        // item there is an OrderEntity.
        OrderEntity order = (OrderEntity) parent.getItemAtPosition(position);
        SingleFragmentActivity.start(owner.getActivity(), OrderDetailFragment.class,
                OrderDetailFragment.createArguments(order.getOrderid(), order.getStatus()));
    }
}
