/*
 * Callback that receives the view that was clicked.
 */
package com.soltevel.customer.widget;

import android.view.View;

public interface OnViewClickListener {

    public void onViewClick(View view);

}
