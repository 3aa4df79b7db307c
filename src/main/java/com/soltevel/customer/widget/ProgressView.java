/*
 * A View that draws a ring of spokes fading in opacity and spins it with a stepped interpolator,
 * so each turn lands on spoke positions.
 */
package com.soltevel.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Loading spinner of 12 spokes that turns in 12 discrete steps.
 */
public class ProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws 12 white spokes whose opacity rises around the circle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The smaller side fixes the size, so a non-square view still draws a round spinner
        // centred in it.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStrokeWidth(radius / 6);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        for (int i = 0; i < 12; i++) {
            // Integer division gives alpha 21 for i = 0 (255 × 1 / 12) and rises up to 255 for i =
            // 11.
            paint.setColor(Color.argb(255 * (i + 1) / 12, 255, 255, 255));
            // Each spoke runs straight up from half the radius to 11/12 of it; the canvas then
            // turns 30 degrees, and 12 × 30 = 360 closes the ring.
            canvas.drawLine(0, -radius / 2, 0, -radius * 11 / 12, paint);
            canvas.rotate(30);
        }
    }

    /**
     * Starts an endless spin, one spoke (30 degrees) a step.
     */
    public void startSpin() {
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 1200 ms a turn; split into 12 steps, each spoke position holds for 100 ms.
        rotate.setDuration(1200);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new StepInterpolator(this, 12));
        startAnimation(rotate);
    }
}
