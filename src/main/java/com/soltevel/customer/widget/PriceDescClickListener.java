/*
 * Price high-to-low option, code 4: it checks the option, calls sortListener only if the code
 * changed, then dismisses. sortListener must be set first, since it is called without a null
 * check.
 */
package com.soltevel.customer.widget;

import android.view.View;

class PriceDescClickListener implements View.OnClickListener {

    final SortPopup popup;

    PriceDescClickListener(SortPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.priceDescOption.setOptionChecked(true);
        if (popup.sortType != 4) {
            popup.sortType = 4;
            popup.sortListener.onSortChanged(popup.sortType);
        }
        popup.dismiss();
    }

}
