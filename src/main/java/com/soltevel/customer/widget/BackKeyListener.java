/*
 * Back-key handler for a cancelable LoadingDialog: on key release it dismisses the dialog and
 * finishes its activity, and returns false so the event is not consumed.
 */
package com.soltevel.customer.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

    final LoadingDialog dialog;

    BackKeyListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            this.dialog.dismiss();
            this.dialog.activity.finish();
        }
        return false;
    }
}
