/*
 * Behaves as a plain ListView: both constructors only pass through to ListView, and the three pull
 * methods accept any call and change nothing, so callers may use them freely and see only ordinary
 * list behaviour.
 */
package com.soltevel.library.customizeView.pullToRefreshListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView with switches for pull-to-refresh and pull-to-load. No pull listener can be set on
 * it, so a pull starts nothing: the switches and stopRefresh have no state to change.
 */
public class PullToRefreshListView extends ListView {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullLoadEnable(boolean enable) {
    }

    public void setPullRefreshEnable(boolean enable) {
    }

    /**
     * Ends a running refresh; none can be running.
     */
    public void stopRefresh() {
    }
}
