/*
 * A small state machine over dragging and refreshing. onInterceptTouchEvent claims the gesture
 * once a downward move passes the touch slop while the content cannot scroll up; onTouchEvent
 * turns finger distance into offset, moves content and header together with place, and on release
 * either begins a refresh or slides back with moveTo. While refreshing, both touch methods let
 * events through until refreshComplete clears the flag.
 */
package com.soltevel.library.customizeView.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh around one content view (its XML child). Pulling the content down while it is
 * at its top moves it by the pull divided by the resistance; past the header height times the
 * ratio a release (or, with pullToRefresh, the pull itself) starts the refresh: the header text
 * shows and the handler is told. refreshComplete closes it again.
 */
public class PtrFrameLayout extends FrameLayout {
    /**
     * Added as the first child in the constructor, before the XML children.
     */
    private final TextView headerText;
    /**
     * Fixed at 50dp; it is the header's height and the base of the refresh threshold.
     */
    private final int headerHeight;
    private final int touchSlop;
    private View content;
    private PtrHandler handler;
    /**
     * Divides finger travel: with 1.7, a 170px pull moves the content 100px.
     */
    private float resistance = 1.7f;
    /**
     * Threshold = headerHeight * ratio; at density 2 that is 100px * 1.2 = 120px of offset, about
     * 204px of finger travel at the default resistance.
     */
    private float ratioOfHeaderHeightToRefresh = 1.2f;
    private int durationToClose = 200;
    private int durationToCloseHeader = 1000;
    private boolean pullToRefresh;
    private boolean keepHeaderWhenRefresh = true;
    private boolean refreshing;
    private boolean dragging;
    /**
     * Y of the ACTION_DOWN seen by onInterceptTouchEvent; every pull distance is measured from it.
     */
    private float downY;
    /**
     * Current content translation, kept by place and moveTo and compared with the threshold on
     * release.
     */
    private float offset;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        headerText.setVisibility(GONE);
        addView(headerText, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header was added before inflation added the XML children, so the last child is the
        // content view.
        content = getChildAt(getChildCount() - 1);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        this.ratioOfHeaderHeightToRefresh = ratio;
    }

    /**
     * Duration of the slide back after a pull released short of a refresh.
     */
    public void setDurationToClose(int duration) {
        this.durationToClose = duration;
    }

    /**
     * Duration of the slide back after refreshComplete.
     */
    public void setDurationToCloseHeader(int duration) {
        this.durationToCloseHeader = duration;
    }

    /**
     * true starts the refresh as soon as the pull passes the threshold, false on release.
     */
    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    /**
     * true keeps the header in view while refreshing.
     */
    public void setKeepHeaderWhenRefresh(boolean keep) {
        this.keepHeaderWhenRefresh = keep;
    }

    /**
     * Ends the refresh and slides the header away.
     */
    public void refreshComplete() {
        refreshing = false;
        // refreshing is cleared first, so moveTo's check at 0 hides the header and touches are
        // handled again.
        moveTo(0, durationToCloseHeader);
    }

    /**
     * The header text for a pull that has (or has not yet) passed the threshold.
     */
    protected String getPullText(boolean overThreshold) {
        return overThreshold ? "释放刷新" : "下拉刷新";
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No interception while refreshing, so the content scrolls normally and a second pull
        // cannot start until refreshComplete.
        if (content == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Reset on every down, so a drag from an earlier gesture does not carry over.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move beyond the touch slop with the content at its top starts a
                // drag; upward moves and moves in a list that can still scroll up stay with the
                // child.
                if (ev.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once true, the rest of the gesture goes to onTouchEvent instead of the content.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without an active drag the frame behaves as a plain FrameLayout.
        if (!dragging || refreshing) {
            return super.onTouchEvent(ev);
        }
        float threshold = headerHeight * ratioOfHeaderHeightToRefresh;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped at zero, so moving back above the down point never pushes the content
                // upward.
                offset = Math.max(0, (ev.getY() - downY) / resistance);
                headerText.setVisibility(VISIBLE);
                headerText.setText(getPullText(offset >= threshold));
                place(offset);
                // With pullToRefresh the refresh starts mid-gesture; clearing dragging sends the
                // rest of that gesture to super.
                if (pullToRefresh && offset >= threshold) {
                    dragging = false;
                    beginRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A cancel never refreshes, even past the threshold; it slides back like a short
                // pull.
                if (offset >= threshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    beginRefresh();
                } else {
                    moveTo(0, durationToClose);
                }
                return true;
            default:
                // Other actions, such as extra pointers, are consumed while dragging so they do
                // not reach super.
                return true;
        }
    }

    private void beginRefresh() {
        refreshing = true;
        headerText.setVisibility(VISIBLE);
        headerText.setText("正在刷新...");
        // At headerHeight the header sits fully in view; at 0 it is moved above the top edge but
        // stays visible, since refreshing is already set when moveTo checks it.
        moveTo(keepHeaderWhenRefresh ? headerHeight : 0, durationToClose);
        if (handler != null) {
            handler.onRefreshBegin(this);
        }
    }

    // Places the content at this offset with the header just above it.
    private void place(float y) {
        offset = y;
        content.setTranslationY(y);
        // Keeps the header's bottom edge on the content's top: at y = 0 it sits fully above the
        // frame, at y = headerHeight at its top.
        headerText.setTranslationY(y - headerHeight);
    }

    // Slides the content to y; at 0 the header is hidden.
    private void moveTo(float y, int duration) {
        offset = y;
        // Before inflation finishes there is no content, so only offset is recorded.
        if (content == null) {
            return;
        }
        content.animate().translationY(y).setDuration(duration);
        headerText.animate().translationY(y - headerHeight).setDuration(duration);
        // Hidden at once rather than when the slide ends, and only when no refresh is running, so
        // beginRefresh's text stays up.
        if (y == 0 && !refreshing) {
            headerText.setVisibility(GONE);
        }
    }
}
