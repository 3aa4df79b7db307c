/*
 * Passes femaleChecked as the view to check and maleChecked as the other, reversing its own
 * parameter order, with gender 1.
 */
package com.soltevel.customer.ui.fragment;

import android.app.Dialog;
import android.widget.ImageView;

/**
 * Checks "女" and sends gender 1.
 */
class FemaleGenderClickListener extends GenderClickListener {

    FemaleGenderClickListener(AccountFragment owner, ImageView maleChecked, ImageView femaleChecked, Dialog dialog) {
        super(owner, femaleChecked, maleChecked, dialog, 1);
    }
}
