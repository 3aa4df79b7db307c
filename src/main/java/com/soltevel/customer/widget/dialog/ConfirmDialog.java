/*
 * A themed dialog built and shown in its constructor. Both buttons route to one onClick, which
 * dismisses first and calls the listener only for the confirm button.
 */
package com.soltevel.customer.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soltevel.customer.R;

/**
 * Message with 确定 and 取消, shown as soon as it is built. Either button dismisses it; 确定 then
 * tells the listener.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private Button confirmButton;

    private OnConfirmListener listener;

    public ConfirmDialog(Activity activity, String message, boolean cancelable) {
        super(activity, R.style.Theme_dialog);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.message)).setText(message);
        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        setCancelable(cancelable);
        // The dialog is shown before setOnConfirmListener can be called, but clicks are handled
        // later on the UI thread, so a listener set right after construction is in place.
        show();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // 取消, and a back press when cancelable, close the dialog without reaching the listener.
        dismiss();
        if (v == confirmButton && listener != null) {
            listener.onConfirm(v);
        }
    }
}
