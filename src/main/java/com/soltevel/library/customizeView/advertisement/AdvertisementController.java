/*
 * Builds and drives an auto-turning banner carousel. setup inflates the options' layout into this
 * view, puts a ViewPager fed from items and a row of dots into its first child, and registers a
 * page listener that recolours the dots. start posts the shared runnable on the main-thread
 * handler; each run calls turn, which advances the page and posts itself again, until stop removes
 * it. setup must run before start, turn or selectDot, since they use the pager, dots and items it
 * sets.
 */
package com.soltevel.library.customizeView.advertisement;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The banner carousel: a ViewPager with one image page per item and a row of dots, inside the
 * options' container layout. While started it turns to the next page every few seconds.
 */
public class AdvertisementController extends FrameLayout {
    /**
     * Milliseconds, as Handler.postDelayed takes them.
     */
    static final int TURN_INTERVAL = 4000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks in start and stop can cancel whatever is queued.
     */
    private final Runnable turnRunnable = new AdvertisementTurnRunnable(this);
    ViewPager viewPager;
    private LinearLayout dots;
    AdvertisementOptions options;
    List<AdvertisementItem> items;
    OnAdvertisementClickListener listener;

    public AdvertisementController(Context context) {
        super(context);
    }

    public AdvertisementController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates the container and adds the pager and the dots to it.
     */
    void setup(AdvertisementOptions options, List<AdvertisementItem> items, OnAdvertisementClickListener listener) {
        this.options = options;
        this.items = items;
        this.listener = listener;
        LayoutInflater.from(getContext()).inflate(options.layoutId, this, true);
        // inflate with attachToRoot true adds the layout root as child 0, so the root must be a
        // ViewGroup.
        ViewGroup container = (ViewGroup) getChildAt(0);

        viewPager = new ViewPager(getContext());
        viewPager.setAdapter(new AdvertisementPagerAdapter(this));
        viewPager.addOnPageChangeListener(new AdvertisementDotsListener(this));
        container.addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        dots = new LinearLayout(getContext());
        // Dot diameter; each dot gets half of it as margin on each side, so neighbouring dots sit
        // one diameter apart.
        int size = dp(6);
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dots.addView(dot, params);
        }
        // With a single item there is nothing to switch to, so the row is hidden and start skips
        // turning as well.
        dots.setVisibility(items.size() > 1 ? VISIBLE : GONE);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        container.addView(dots, dotsParams);
        // Colours every dot, marking the first page, before any page change is reported.
        selectDot(0);
    }

    /**
     * Starts turning (when there is more than one page).
     */
    void start() {
        // Removing first keeps repeated start calls from queueing two chains, which would turn
        // twice as often.
        handler.removeCallbacks(turnRunnable);
        if (items.size() > 1) {
            handler.postDelayed(turnRunnable, TURN_INTERVAL);
        }
    }

    void stop() {
        handler.removeCallbacks(turnRunnable);
    }

    /**
     * Shows the next page (after the last, the first) and schedules the next turn.
     */
    void turn() {
        // Wraps to the start: with 3 items and page 2 shown, (2 + 1) % 3 = 0.
        viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size(), true);
        // Reposting here keeps the chain going; only stop or start's removeCallbacks ends it.
        handler.postDelayed(turnRunnable, TURN_INTERVAL);
    }

    /**
     * Marks the dot of the shown page.
     */
    void selectDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // Opaque white for the shown page, half-transparent white for the others; a new
            // drawable is made for each dot on every call.
            circle.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            dots.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
