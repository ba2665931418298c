/*
 * Passes each frame's interpolated time straight to setAnimationProgress, so progress rises from 0
 * to 1. For example, an interpolated time of 0.5 sets 0.5.
 */
package com.velbelix.clerk.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ProgressAnimation extends Animation {
    final SuperSwipeRefreshLayout layout;

    ProgressAnimation(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        layout = superSwipeRefreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        layout.setAnimationProgress(interpolatedTime);
    }
}
