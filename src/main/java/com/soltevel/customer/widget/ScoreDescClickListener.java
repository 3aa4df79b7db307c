/*
 * Score high-to-low option, code 2: it checks the option, calls sortListener only if the code
 * changed, then dismisses. sortListener must be set first, since it is called without a null
 * check.
 */
package com.soltevel.customer.widget;

import android.view.View;

class ScoreDescClickListener implements View.OnClickListener {
    final SortPopup popup;

    ScoreDescClickListener(SortPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.scoreDescOption.setOptionChecked(true);
        if (popup.sortType != 2) {
            popup.sortType = 2;
            popup.sortListener.onSortChanged(popup.sortType);
        }
        popup.dismiss();
    }
}
