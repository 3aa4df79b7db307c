/*
 * Carries out a confirmed room deletion: it removes the row at the captured position, refreshes
 * the adapter, resizes the list and reports the shortened list to the popup's listener.
 */
package com.soltevel.customer.widget;

import android.view.View;
import android.view.ViewGroup;

import com.soltevel.customer.widget.dialog.OnConfirmListener;
import com.soltevel.library.util.ListViewUtil;
import com.soltevel.library.util.ToastUtil;

class DeleteConfirmListener implements OnConfirmListener {

    final DeleteClickListener clickHandler;

    DeleteConfirmListener(DeleteClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onConfirm(View view) {
        clickHandler.binder.popup.rooms.remove(clickHandler.position);
        clickHandler.binder.popup.roomAdapter.notifyDataSetChanged();
        // An empty list dismisses the popup, but the resize, the toast and the callback below
        // still run.
        if (clickHandler.binder.popup.roomAdapter.getCount() == 0) {
            clickHandler.binder.popup.dismiss();
        }
        ViewGroup.LayoutParams params = clickHandler.binder.popup.roomList.getLayoutParams();
        int height = ListViewUtil.getListViewHeight(clickHandler.binder.popup.roomList);
        // The height is capped at maxHeight, which is 300 dp in px; a shorter list takes its full
        // content height.
        if (height > clickHandler.binder.popup.maxHeight) {
            params.height = clickHandler.binder.popup.maxHeight;
        } else {
            params.height = height;
        }
        clickHandler.binder.popup.roomList.setLayoutParams(params);
        ToastUtil.show(clickHandler.binder.popup.activity, "删除成功");
        if (clickHandler.binder.popup.listener != null) {
            clickHandler.binder.popup.listener.onRoomsChanged(clickHandler.binder.popup.rooms);
        }
    }
}
