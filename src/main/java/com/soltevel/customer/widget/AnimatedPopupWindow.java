/*
 * Abstract full-width popup that slides one content view, the view with id animated, in and out
 * vertically by offset px. Subclasses supply the layout id and look up their own views in
 * initViews, then set the slide distance through setOffset. show places the window and plays the
 * opening slide with state 1, and handleState(1) plays the closing slide with state 2. Direction 2
 * enters from above and direction 1 from below.
 */
package com.soltevel.customer.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import com.soltevel.customer.R;

public abstract class AnimatedPopupWindow extends PopupWindow {

    protected Activity activity;

    /**
     * Slide distance in px, given by a subclass through setOffset; while it is 0 the slide does
     * not move the view.
     */
    private int offset;

    /**
     * 1 while opening and 2 while closing; startAnimation reads it to pick the slide's start and
     * end.
     */
    int state;

    private int direction;

    private TranslateAnimation slideAnimation;

    private AnimationSet animationSet;

    View animatedView;

    OnPopupStateListener stateListener;

    public AnimatedPopupWindow(Activity activity, int direction) {
        this.activity = activity;
        this.direction = direction;
        View layout = View.inflate(activity, getLayoutId(), null);
        setContentView(layout);
        // initViews runs inside this super constructor, before any subclass constructor body, so
        // it can use activity but not fields the subclass sets from its own arguments.
        initViews(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        animatedView = layout.findViewById(R.id.animated);
        this.setBackgroundDrawable(new ColorDrawable(0x77000000));
        this.setAnimationStyle(R.style.popup_anim);
        animationSet = new AnimationSet(true);
        layout.setOnClickListener(new PopupClickListener(this));
    }

    private void startAnimation() {
        animationSet = new AnimationSet(true);
        // Direction 2 starts offset px above the resting place and leaves upward; direction 1
        // mirrors this below. With offset 500 and direction 2, opening moves Y from -500 to 0.
        if (2 == direction) {
            if (1 == state) {
                animatedView.setVisibility(View.GONE);
                slideAnimation = new TranslateAnimation(0, 0, -offset, 0);
            } else if (2 == state) {
                slideAnimation = new TranslateAnimation(0, 0, 0, -offset);
            }
        } else if (1 == direction) {
            if (1 == state) {
                animatedView.setVisibility(View.GONE);
                slideAnimation = new TranslateAnimation(0, 0, offset, 0);
            } else if (2 == state) {
                slideAnimation = new TranslateAnimation(0, 0, 0, offset);
            }
        }
        // The set's 300 ms duration applies to the slide added to it.
        animationSet.setDuration(300);
        animationSet.addAnimation(slideAnimation);
        animationSet.setAnimationListener(new PopupAnimationListener(this));
        animatedView.startAnimation(animationSet);
    }

    protected abstract int getLayoutId();

    protected void setOffset(int offset) {
        this.offset = offset;
    }

    protected abstract void initViews(View layout);
    public void setOnStateListener(OnPopupStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * 0 closes at once with no slide, 1 plays the closing slide, and any other value is ignored.
     */
    public void handleState(int state) {
        if (state == 0) {
            this.dismiss();
        } else if (state == 1) {
            this.state = 2;
            if (animatedView != null) {
                animatedView.clearAnimation();
                startAnimation();
            }
        }
    }

    private int getStatusBarHeight() {
        Rect statusBarRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(statusBarRect);
        return statusBarRect.top;
    }

    public void show(View parent) {
        animatedView.clearAnimation();
        state = 1;
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int statusBarHeight = getStatusBarHeight();
        if (2 == direction) {
            this.showAsDropDown(parent, 0, 0);
        } else if (1 == direction) {
            // Direction 1 makes the window as tall as the space between the top of the visible
            // frame and the parent's top edge; a parent at 500 px with the frame top at 60 gives
            // 440 px.
            this.setHeight(location[1] - statusBarHeight);
            this.showAsDropDown(parent, 0, 0);
        }
        startAnimation();
    }
}
