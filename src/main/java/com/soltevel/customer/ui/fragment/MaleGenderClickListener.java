/*
 * Keeps GenderClickListener's parameter order: maleChecked is checked, femaleChecked is cleared,
 * and the gender is 0.
 */
package com.soltevel.customer.ui.fragment;

import android.app.Dialog;
import android.widget.ImageView;

/**
 * Checks "男" and sends gender 0.
 */
class MaleGenderClickListener extends GenderClickListener {

    MaleGenderClickListener(AccountFragment owner, ImageView maleChecked, ImageView femaleChecked, Dialog dialog) {
        super(owner, maleChecked, femaleChecked, dialog, 0);
    }
}
