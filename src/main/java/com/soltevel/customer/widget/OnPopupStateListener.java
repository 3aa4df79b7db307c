/*
 * Callback that receives a popup's state change as an int code.
 */
package com.soltevel.customer.widget;

/**
 * Told when an AnimatedPopupWindow changes state: 2 closing (backdrop tapped), 0 dismissed.
 */
public interface OnPopupStateListener {

    public void onStateChanged(int state);

}
