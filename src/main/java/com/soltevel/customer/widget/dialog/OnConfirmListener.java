/*
 * Callback a ConfirmDialog calls after its confirm button closes it.
 */
package com.soltevel.customer.widget.dialog;

import android.view.View;

/**
 * Callback for the confirm button, receiving the clicked view.
 */
public interface OnConfirmListener {

    public void onConfirm(View view);

}
