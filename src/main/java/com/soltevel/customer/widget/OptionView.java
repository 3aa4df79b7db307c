/*
 * A horizontal row view with the label taking all spare width and the check mark sitting at the
 * right end. The check mark stays hidden until setOptionChecked(true).
 */
package com.soltevel.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevel.customer.R;

/**
 * One sort option row: a label and a check mark shown while checked.
 */
public class OptionView extends LinearLayout {

    private TextView optionText;

    private ImageView checkMark;

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp in pixels, applied on all four sides; at density 2.0 this gives 24px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        optionText = new TextView(context);
        // Width 0 with weight 1 makes the label fill whatever width the check mark leaves.
        addView(optionText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        checkMark = new ImageView(context);
        checkMark.setImageResource(R.drawable.widget_check);
        // Added after the label, so the mark sits at the right end of the row.
        checkMark.setVisibility(GONE);
        addView(checkMark);
    }

    public void setOptionText(String text) {
        optionText.setText(text);
    }

    /**
     * Shows the check mark when checked, hides it otherwise.
     */
    public void setOptionChecked(boolean checked) {
        checkMark.setVisibility(checked ? VISIBLE : GONE);
    }

    /**
     * Colours the label with a colour resource id, e.g. R.color.red.
     */
    public void setOptionColor(int colorId) {
        // colorId must be a colour resource id, not an ARGB value, or the lookup throws
        // Resources.NotFoundException.
        optionText.setTextColor(getResources().getColor(colorId));
    }
}
