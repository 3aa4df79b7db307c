/*
 * Draws a filled bar one tab wide under a ViewPager. setViewPager reads the current page and
 * registers an IndicatorPageChangeListener. That listener calls moveTo with the page and scroll
 * fraction, and onDraw places the bar from those two values and the adapter's page count.
 */
package com.soltevel.library.customizeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * An underline one page wide that follows a ViewPager. It is the pager's page-change listener and
 * passes every callback on to the listener set with setOnPageChangeListener.
 */
public class ViewPagerIndicatorSimple extends View {
    private final Paint paint = new Paint();
    /**
     * Package-private so IndicatorPageChangeListener can read it.
     */
    ViewPager.OnPageChangeListener pageChangeListener;
    private ViewPager viewPager;
    /**
     * position and positionOffset hold the page and fraction last reported; onDraw reads them.
     */
    private int position;
    private float positionOffset;

    public ViewPagerIndicatorSimple(Context context) {
        this(context, null);
    }

    public ViewPagerIndicatorSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF6600"));
    }

    /**
     * The listener the pager's callbacks are passed on to.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Follows this pager (set its adapter first) and listens to its page changes.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Starts at the pager's current page, so the bar is in place before any scroll.
        this.position = viewPager.getCurrentItem();
        // Each call adds another listener to the pager, so call this once per pager.
        viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(this));
        invalidate();
    }

    /**
     * Moves the underline to the page position plus the fraction towards the next page.
     */
    void moveTo(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No pager, no adapter or no pages leaves nothing to draw, and this also keeps the
        // division below from dividing by zero.
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            return;
        }
        float tabWidth = getWidth() / (float) viewPager.getAdapter().getCount();
        // For example, width 720 with 3 pages gives 240px tabs; at position 1 with offset 0.5 the
        // bar spans 360 to 600.
        float left = (position + positionOffset) * tabWidth;
        canvas.drawRect(left, 0, left + tabWidth, getHeight(), paint);
    }
}
