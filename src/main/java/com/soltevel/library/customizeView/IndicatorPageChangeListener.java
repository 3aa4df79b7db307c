/*
 * Internal listener that ViewPagerIndicatorSimple registers on its pager. Each callback updates
 * the indicator first, then reaches the outer listener if one is set.
 */
package com.soltevel.library.customizeView;

import android.support.v4.view.ViewPager;

/**
 * Moves the indicator with the pager and passes each callback to the indicator's listener.
 */
class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {
    final ViewPagerIndicatorSimple indicator;

    IndicatorPageChangeListener(ViewPagerIndicatorSimple indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 to 1 towards the next page, so the underline slides smoothly
        // during a drag.
        indicator.moveTo(position, positionOffset);
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Snaps to offset 0, so a jump without scrolling still draws the underline exactly under
        // the selected page.
        indicator.moveTo(position, 0);
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
