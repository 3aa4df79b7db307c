/*
 * Extends ListView with paging state the caller drives. loadType and pageIndex decide, through
 * nextPage, which page to request next. setHasMore shows or hides a centred footer that is added
 * once, at construction.
 */
package com.soltevel.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Hotel list that pages: a "加载更多" footer shows while more pages exist, and the list keeps
 * which page was loaded last and how the next request loads.
 */
public class NearHotelList extends ListView {

    /**
     * 1 reloads from the first page, 2 loads the next page.
     */
    public int loadType = 1;

    /**
     * The last page loaded, 0 before the first.
     */
    public int pageIndex;

    /**
     * The "加载更多" footer; its click loads the next page.
     */
    public final TextView footer;

    public NearHotelList(Context context) {
        this(context, null);
    }

    public NearHotelList(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setText("加载更多");
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 30, 0, 30);
        // Starts hidden, so an empty or single-page list shows no footer until the caller passes
        // true to setHasMore.
        footer.setVisibility(GONE);
        // Null data and isSelectable false keep the footer out of the list's item selection, so
        // its click has to be set on footer itself.
        addFooterView(footer, null, false);
    }

    /**
     * The page the next request asks for, from loadType.
     */
    public int nextPage() {
        // For example, loadType 2 with pageIndex 3 asks for page 4, and loadType 1 asks for page 1
        // whatever pageIndex holds. Nothing here writes pageIndex, so the caller updates it after
        // each load.
        return loadType == 1 ? 1 : pageIndex + 1;
    }

    public void setHasMore(boolean hasMore) {
        footer.setVisibility(hasMore ? VISIBLE : GONE);
    }
}
