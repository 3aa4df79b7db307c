/*
 * Abstract base for popups. The constructor inflates the subclass's layout, hands it to initViews,
 * then sizes the window to full width and content height. Each subclass decides in show where the
 * popup appears.
 */
package com.soltevel.customer.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width popup built from getLayoutId. getLayoutId and initViews run in this constructor,
 * before the subclass constructor body.
 */
public abstract class PopupBase extends PopupWindow {

    protected Activity activity;

    public PopupBase(Activity activity) {
        super(activity);
        this.activity = activity;
        // Subclass field initialisers have not run yet, so a subclass field given an initial value
        // is reset to it after initViews returns.
        View layout = View.inflate(activity, getLayoutId(), null);
        setContentView(layout);
        initViews(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background lets an outside touch dismiss the popup without dimming.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Must return a layout resource id that View.inflate can read.
     */
    protected abstract int getLayoutId();

    protected abstract void initViews(View layout);

    /**
     * Shows the popup against the given anchor.
     */
    public abstract void show(View parent);
}
