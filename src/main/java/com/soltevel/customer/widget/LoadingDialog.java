/*
 * Loading dialog with an optional message and a spinning ProgressView that ignores outside
 * touches. When cancelable, the back key closes both the dialog and its activity through
 * BackKeyListener; otherwise the dialog cannot be cancelled.
 */
package com.soltevel.customer.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.soltevel.customer.R;

public class LoadingDialog extends Dialog {

    Activity activity;

    private TextView messageView;

    private String message;

    private boolean cancelable = true;

    private ProgressView progressView;

    public LoadingDialog (Activity activity, String message, int theme, boolean cancelable) {
        super(activity, theme);
        this.activity = activity;
        this.message = message;
        this.cancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_loading);
        messageView = (TextView) this.findViewById(R.id.message);
        // A null or empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        this.setCanceledOnTouchOutside(false);
        progressView = (ProgressView) this.findViewById(R.id.progress);
        if (cancelable) {
            this.setOnKeyListener(new BackKeyListener(this));
        } else {
            this.setCancelable(false);
        }
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, and onCreate assigns progressView, so the
        // spin must start after it.
        super.show();
        progressView.startSpin();
    }
}
