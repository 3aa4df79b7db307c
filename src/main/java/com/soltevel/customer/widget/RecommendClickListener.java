/*
 * Recommended option, code 1: it checks the option, calls sortListener only if the code changed,
 * then dismisses. sortListener must be set first, since it is called without a null check.
 */
package com.soltevel.customer.widget;

import android.view.View;

class RecommendClickListener implements View.OnClickListener {

    final SortPopup popup;

    RecommendClickListener(SortPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.recommendOption.setOptionChecked(true);
        if (popup.sortType != 1) {
            popup.sortType = 1;
            popup.sortListener.onSortChanged(popup.sortType);
        }
        popup.dismiss();
    }
}
