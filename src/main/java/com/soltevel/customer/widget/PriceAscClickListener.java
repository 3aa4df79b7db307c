/*
 * Price low-to-high option, code 5: it checks the option, calls sortListener only if the code
 * changed, then dismisses. sortListener must be set first, since it is called without a null
 * check.
 */
package com.soltevel.customer.widget;

import android.view.View;

class PriceAscClickListener implements View.OnClickListener {

    final SortPopup popup;

    PriceAscClickListener(SortPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.priceAscOption.setOptionChecked(true);
        if (popup.sortType != 5) {
            popup.sortType = 5;
            popup.sortListener.onSortChanged(popup.sortType);
        }
        popup.dismiss();
    }

}
