/*
 * When SortPopup is dismissed, it waits 300 ms and then runs DismissRunnable to restore the
 * activity window's full opacity.
 */
package com.soltevel.customer.widget;

import android.os.Handler;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final SortPopup popup;

    PopupDismissListener(SortPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        new Handler().postDelayed(new DismissRunnable(this), 300);
    }
}
