/*
 * Acts as both the long-press handler and the dialog's confirm callback, so the entity cancelled
 * is always the one this row was built with.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;

import com.soltevel.customer.bean.CollectListBean;
import com.soltevel.customer.presenter.CollectPresenter;
import com.soltevel.customer.widget.dialog.ConfirmDialog;
import com.soltevel.customer.widget.dialog.OnConfirmListener;

/**
 * A long press asks for confirmation; on confirm the hotel's favourite is cancelled, and
 * onCancelSuccess reloads the list.
 */
class CollectItemLongClickListener implements View.OnLongClickListener, OnConfirmListener {

    final HotelCollectListFragment owner;

    final CollectListBean.ResultEntity.ListEntity entity;

    CollectItemLongClickListener(HotelCollectListFragment owner, CollectListBean.ResultEntity.ListEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public boolean onLongClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog(owner.getActivity(), "确认取消收藏吗？", true);
        dialog.setOnConfirmListener(this);
        // Returning true consumes the long press, so the row's ordinary click does not fire as
        // well.
        return true;
    }

    /**
     * The owner's presenter is cast to CollectPresenter, and the entity's String id is passed on
     * unchanged.
     */
    @Override
    public void onConfirm(View view) {
        ((CollectPresenter) owner.presenter).cancelCollect(owner, entity.getId());
    }
}
