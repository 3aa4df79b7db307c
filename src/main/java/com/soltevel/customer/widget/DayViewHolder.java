package com.soltevel.customer.widget;

import android.content.res.ColorStateList;
import android.widget.TextView;

/**
 * Holds the two text views of an item_day cell, so recycled cells skip findViewById.
 */
class DayViewHolder {

    TextView dayText;

    TextView statusText;

    /** The day text's colours and size (px) as inflated, for a recycled cell to start from. */
    ColorStateList dayColors;

    float daySize;

}
