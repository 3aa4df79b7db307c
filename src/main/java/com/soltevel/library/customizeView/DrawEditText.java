/*
 * An EditText that checks each touch release against the right compound drawable's area. A hit
 * goes to the listener; other touches go to normal EditText handling.
 */
package com.soltevel.library.customizeView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * An EditText whose right compound drawable is a button: a tap released on it calls the listener.
 */
public class DrawEditText extends EditText {

    /**
     * Told of a tap on the right drawable.
     */
    public interface OnDrawInsideListener {
        void onClick(View v);
    }

    private OnDrawInsideListener drawableRightListener;

    public DrawEditText(Context context) {
        super(context);
    }

    public DrawEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableRightListener(OnDrawInsideListener listener) {
        this.drawableRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right drawable,
        // or null when none is set.
        Drawable right = getCompoundDrawables()[2];
        // For example, width 600, right padding 20 and a 40px-wide icon make any x from 540 on
        // count as the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && right != null && drawableRightListener != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            drawableRightListener.onClick(this);
            // Returning true stops super from handling this release; the down event before it
            // still went to super.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
