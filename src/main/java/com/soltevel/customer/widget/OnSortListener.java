/*
 * Callback told the newly chosen sort type code, from 1 to 5.
 */
package com.soltevel.customer.widget;

public interface OnSortListener {

    public void onSortChanged(int type);

}
