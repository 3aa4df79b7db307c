/*
 * Score low-to-high option, code 3: it checks the option, calls sortListener only if the code
 * changed, then dismisses. sortListener must be set first, since it is called without a null
 * check.
 */
package com.soltevel.customer.widget;

import android.view.View;

class ScoreAscClickListener implements View.OnClickListener {

    final SortPopup popup;

    ScoreAscClickListener(SortPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.scoreAscOption.setOptionChecked(true);
        if (popup.sortType != 3) {
            popup.sortType = 3;
            popup.sortListener.onSortChanged(popup.sortType);
        }
        popup.dismiss();
    }

}
