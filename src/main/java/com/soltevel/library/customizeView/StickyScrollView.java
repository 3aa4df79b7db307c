/*
 * A ScrollView that maps its vertical offset to a 0 to 1 fraction of a 200dp distance. That
 * fraction sets the alpha of two title views in opposite directions, then the scroll is passed to
 * an optional listener.
 */
package com.soltevel.library.customizeView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolls and swaps two title layers as it scrolls down: the first
 * fades in and the second fades out over the first 200dp, gradually or (not slowly) at once.
 */
public class StickyScrollView extends ScrollView {
    private final int fadeDistance;
    private OnScrollChangedListener onScrollListener;
    private View firstTitle;
    private View secondTitle;
    private boolean slowlyChange;

    public StickyScrollView(Context context) {
        this(context, null);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 200dp in pixels; at density 3.0 this is 600px.
        fadeDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                getResources().getDisplayMetrics());
    }

    /**
     * true fades the titles with the scroll, false switches them once past the distance.
     */
    public void setIsSlowlyChange(boolean slowlyChange) {
        this.slowlyChange = slowlyChange;
    }

    /**
     * The layer shown when scrolled down (first) and the one shown at the top (second).
     */
    public void setTitleView(View first, View second) {
        this.firstTitle = first;
        this.secondTitle = second;
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Calls super first so the scroll state is up to date before titles and listener react.
        super.onScrollChanged(l, t, oldl, oldt);
        // Titles change only once both are set; until then only the listener is told.
        if (firstTitle != null && secondTitle != null) {
            // For example, t 300 with a 600px distance gives 0.5, so each title is half opaque; t
            // at or past 600 gives 1.
            float fraction = Math.min(1f, Math.max(0f, t / (float) fadeDistance));
            if (!slowlyChange) {
                // Any fraction below 1 becomes 0, so the titles switch only when the full distance
                // is reached.
                fraction = fraction < 1f ? 0f : 1f;
            }
            firstTitle.setAlpha(fraction);
            secondTitle.setAlpha(1f - fraction);
        }
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
