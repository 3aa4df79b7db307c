package com.soltevel.customer.widget;

import android.view.animation.Interpolator;

// Quantizes the animation progress into a fixed number of discrete steps.
class StepInterpolator implements Interpolator {

    final ProgressView progressView;

    final int steps;

    StepInterpolator (ProgressView progressView, int steps) {
        this.progressView = progressView;
        this.steps = steps;
    }

    @Override
    public float getInterpolation(float v) {
        // With 12 steps, v=0.55 gives floor(6.6)/12 = 0.5, and v=1 gives 1. steps must be nonzero.
        return (float) Math.floor(this.steps * v) / this.steps;
    }

}
