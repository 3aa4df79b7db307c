/*
 * Adds a load-more footer to a ListView with two triggers for one callback. setHasMore shows or
 * hides the footer text and clears loading; loadMore sets loading and calls onReload. The scroll
 * listener checks hasMore and loading before calling loadMore, the tap listener does not. Only
 * setHasMore clears loading, so the owner must call it after each load to re-arm the scroll
 * trigger.
 */
package com.soltevel.library.customizeView.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a "加载更多" footer, shown while setHasMore(true). A tap on it, or a scroll that
 * stops at the end of the list, calls the ClickCallBack's onReload; the scroll does so once until
 * the next setHasMore.
 */
public class LoadMoreListView extends ListView {

    /**
     * Asked to load the next part of the list.
     */
    public interface ClickCallBack {
        void onReload();
    }

    private final TextView footerText;
    private ClickCallBack clickCallBack;
    private boolean hasMore;
    /**
     * Package-private so the scroll listener can read it; set by loadMore, cleared only by
     * setHasMore.
     */
    boolean loading;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text sits in a wrapper so that hiding it leaves a footer of no height.
        LinearLayout footer = new LinearLayout(context);
        footerText = new TextView(context);
        footerText.setText("加载更多");
        footerText.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        footerText.setPadding(0, padding, 0, padding);
        // Hidden until setHasMore(true); the empty wrapper stays as the list's last row.
        footerText.setVisibility(GONE);
        footerText.setOnClickListener(new LoadMoreFooterClickListener(this));
        footer.addView(footerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Not selectable and with no data; as the last row it is the position the scroll listener
        // compares with getCount() - 1.
        addFooterView(footer, null, false);
        setOnScrollListener(new LoadMoreScrollListener(this));
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Shows (true) or hides the footer.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Clears the pending load whether hasMore is true or false, so the scroll trigger works
        // again.
        loading = false;
        footerText.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the footer is shown.
     */
    boolean hasMore() {
        return hasMore;
    }

    /**
     * Calls onReload.
     */
    void loadMore() {
        // Set before the callback, so a scroll that stops during onReload does not call it a
        // second time.
        loading = true;
        if (clickCallBack != null) {
            clickCallBack.onReload();
        }
    }
}
