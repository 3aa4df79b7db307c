/*
 * Registered on the view tree of HotelDetailFragment's header.
 */
package com.soltevel.customer.ui.fragment;

import android.view.ViewTreeObserver;

/**
 * Runs once, after the header is laid out: each of the two tabs takes half of its width, which is
 * the distance the tab indicator moves.
 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final HotelDetailFragment owner;

    HeaderLayoutListener(HotelDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes the listener one-shot; without this, every later layout pass
        // would run it again.
        owner.headerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Integer division: for example, a 721 px header gives 360.
        owner.indicatorWidth = owner.headerLayout.getWidth() / 2;
    }
}
