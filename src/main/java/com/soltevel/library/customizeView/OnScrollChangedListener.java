/*
 * Scroll callback: l and t are the new horizontal and vertical offsets, oldl and oldt the previous
 * ones.
 */
package com.soltevel.library.customizeView;

/**
 * Told each time a StickyScrollView scrolls, with the new and old scroll positions.
 */
public interface OnScrollChangedListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
