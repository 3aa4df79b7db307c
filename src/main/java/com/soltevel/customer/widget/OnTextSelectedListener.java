/*
 * Callback that receives the text string a user selected.
 */
package com.soltevel.customer.widget;

public interface OnTextSelectedListener {

    public void onTextSelected(String text);

}
