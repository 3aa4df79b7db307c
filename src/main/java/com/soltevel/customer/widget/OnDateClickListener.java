/*
 * Callback for a tapped date, given the clicked view and its date string.
 */
package com.soltevel.customer.widget;

import android.view.View;

public interface OnDateClickListener {

    public void onDateClick(View view, String date);

}
