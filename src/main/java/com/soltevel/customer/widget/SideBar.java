/*
 * A vertical index view drawn as 29 equal cells, one per entry. A touch maps its y coordinate to
 * an entry, records it as chosen for red drawing, passes it to the listener and shows it in the
 * hint TextView. On release the hint hides and no entry is chosen.
 */
package com.soltevel.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.soltevel.customer.R;

/**
 * Index bar of the city list: the section titles, then A to Z. While touched it sends the entry
 * under the finger and shows it in the hint view.
 */
public class SideBar extends View {

    /**
     * 3 section names plus 26 letters gives 29 cells; the multi-character names get a smaller font
     * in onDraw.
     */
    static final String[] ENTRIES = {"当前城市", "历史记录", "热门城市", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * -1 means no entry is touched, so none is drawn red.
     */
    private int chosen = -1;

    private TextView textView;

    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws the bar after the list sections change.
     */
    public void refresh() {
        invalidate();
    }

    /**
     * Draws each entry centred in its share of the height; the touched one in red.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Float division keeps the 29 cells filling the full height without rounding drift.
        float cell = getHeight() / (float) ENTRIES.length;
        for (int i = 0; i < ENTRIES.length; i++) {
            // Font size is 70% of the cell height, capped so the text fits 90% of the width
            // divided by its character count; for example, width 40px and 当前城市 (4 chars) allows at
            // most 9px.
            paint.setTextSize(Math.min(cell * 0.7f, getWidth() * 0.9f / ENTRIES[i].length()));
            paint.setColor(getResources().getColor(i == chosen ? R.color.red : R.color.sort_text));
            // The baseline at the cell top plus half of (cell + text size) roughly centres the
            // glyphs vertically in their cell.
            canvas.drawText(ENTRIES[i], getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    /**
     * Sends the entry under the finger when it changes; hides the hint on release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped so that dragging above or below the bar picks the first or last entry; for
        // example, height 580 and y 300 give 300 / 580 × 29 = 15, which is M.
        int index = Math.max(0, Math.min(ENTRIES.length - 1, (int) (event.getY() / getHeight() * ENTRIES.length)));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            textView.setVisibility(GONE);
        } else if (index != chosen) {
            chosen = index;
            // setOnTouchingLetterChangedListener and setTextView must both be called before the
            // first touch, since neither field is checked for null here.
            listener.onTouchingLetterChanged(ENTRIES[index]);
            textView.setText(ENTRIES[index]);
            textView.setVisibility(VISIBLE);
        }
        invalidate();
        // Returning true claims the whole gesture, so move and up events keep arriving here.
        return true;
    }

    public interface OnTouchingLetterChangedListener {

        public void onTouchingLetterChanged(String s);

    }
}
