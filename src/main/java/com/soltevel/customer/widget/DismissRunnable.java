/*
 * Restores the SortPopup activity's window to full opacity, undoing the 0.3 alpha dim that
 * SortPopup applies when it is constructed.
 */
package com.soltevel.customer.widget;

import android.view.WindowManager;

class DismissRunnable implements Runnable {

    final PopupDismissListener listener;

    DismissRunnable(PopupDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        WindowManager.LayoutParams params = listener.popup.activity.getWindow().getAttributes();
        params.alpha = 1f;
        listener.popup.activity.getWindow().setAttributes(params);
    }

}
