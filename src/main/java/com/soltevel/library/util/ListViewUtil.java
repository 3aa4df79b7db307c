/*
 * Sums the heights of freshly built adapter rows and the dividers between them, giving the height
 * a ListView needs to show every row.
 */
package com.soltevel.library.util;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Measures a list's full height through its adapter, so it works before the list is laid out.
 */
public class ListViewUtil {
    /**
     * The rows' measured heights plus the dividers between them; 0 without rows.
     */
    public static int getListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return 0;
        }
        // With a known width, rows are measured at exactly that width so wrapped text gets its
        // real height. Before layout, the width is left unbounded.
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // No convertView is passed, so every row is built anew.
            View row = adapter.getView(i, null, listView);
            row.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight();
        }
        // N rows have N-1 dividers. For example, three rows of 40 px with a 2 px divider give 124.
        return height + listView.getDividerHeight() * (adapter.getCount() - 1);
    }
}
