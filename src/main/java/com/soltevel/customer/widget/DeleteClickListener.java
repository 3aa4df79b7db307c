/*
 * Delete-button handler for one room row: it builds a confirmation dialog on the popup's activity
 * and hands confirmation to DeleteConfirmListener, together with the row position captured at bind
 * time.
 */
package com.soltevel.customer.widget;

import android.view.View;

import com.soltevel.customer.widget.dialog.ConfirmDialog;

class DeleteClickListener implements View.OnClickListener {

    final RoomItemBinder binder;

    final int position;

    DeleteClickListener(RoomItemBinder binder, int position) {
        this.binder = binder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog(binder.popup.activity, "确认删除吗？", true);
        dialog.setOnConfirmListener(new DeleteConfirmListener(this));
    }

}
