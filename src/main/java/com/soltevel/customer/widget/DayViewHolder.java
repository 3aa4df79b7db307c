package com.soltevel.customer.widget;

import android.widget.TextView;

/**
 * Holds the two text views of an item_day cell, so recycled cells skip findViewById.
 */
class DayViewHolder {

    TextView dayText;

    TextView statusText;

}
