/*
 * Builds its children in the constructor. A left button sits at the left edge, a right button at
 * the right edge, a right image view just left of that button, and a centre frame fills the gap
 * between the left button and the right view. The centre frame holds a title TextView until
 * setCenterView replaces it. The getters expose the buttons and the right view, so callers attach
 * text and click handling.
 */
package com.soltevel.library.customizeView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar built in code: a left (back) button, a centre title or custom view, a right view
 * and a right button.
 */
public class TitleBar extends RelativeLayout {
    // ids used only to place the children within the bar
    private static final int LEFT_ID = 1;
    /**
     * The ids must be distinct within the bar, because the RelativeLayout rules below find
     * siblings by id.
     */
    private static final int RIGHT_ID = 2;
    private static final int RIGHT_VIEW_ID = 3;
    private Button leftButton;
    private Button rightButton;
    private ImageView rightView;
    private FrameLayout centerLayout;
    private TextView titleText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp minimum height, so the bar keeps its size even with empty buttons and no title.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics()));

        // Starts labelled 返回 with a transparent background and no click action; the caller sets
        // one through getLeftButton.
        leftButton = new Button(context);
        leftButton.setId(LEFT_ID);
        leftButton.setText("返回");
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftButton, leftParams);

        // The right button has no text, so it only takes space once the caller gives it content.
        rightButton = new Button(context);
        rightButton.setId(RIGHT_ID);
        rightButton.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightButton, rightParams);

        // Starts GONE; while it is gone, RelativeLayout follows its own LEFT_OF rule, so the
        // centre frame then ends at the right button.
        rightView = new ImageView(context);
        rightView.setId(RIGHT_VIEW_ID);
        rightView.setVisibility(GONE);
        LayoutParams rightViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightViewParams.addRule(LEFT_OF, RIGHT_ID);
        rightViewParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightViewParams);

        centerLayout = new FrameLayout(context);
        // MATCH_PARENT width is bounded by RIGHT_OF the left button and LEFT_OF the right view, so
        // the centre takes exactly the gap between them.
        LayoutParams centerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(RIGHT_OF, LEFT_ID);
        centerParams.addRule(LEFT_OF, RIGHT_VIEW_ID);
        centerParams.addRule(CENTER_VERTICAL);
        addView(centerLayout, centerParams);

        titleText = new TextView(context);
        // 18sp on one line, so a long title is cut off instead of making the bar taller.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setSingleLine(true);
        // The title is centred within the gap, which matches the bar's centre only when the left
        // and right sides are equally wide.
        centerLayout.addView(titleText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Shows the title as text; null shows nothing.
     */
    public void setTitle(Object title) {
        // String.valueOf accepts any object; for example, the number 12 shows as 12, and text with
        // styling spans loses them.
        titleText.setText(title == null ? "" : String.valueOf(title));
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public Button getRightButton() {
        return rightButton;
    }

    public View getRightView() {
        return rightView;
    }

    /**
     * Puts the view in the centre in place of the title.
     */
    public TitleBar setCenterView(View view) {
        // Removes the title TextView as well; setTitle still writes to it, but it is no longer
        // shown.
        centerLayout.removeAllViews();
        centerLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return this;
    }

    /**
     * Sets the visibility of the right button and the right view.
     */
    public void setRightVisviable(int visibility) {
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE; both views receive
        // the same value.
        rightButton.setVisibility(visibility);
        rightView.setVisibility(visibility);
    }

    /**
     * false hides the whole bar (GONE).
     */
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
