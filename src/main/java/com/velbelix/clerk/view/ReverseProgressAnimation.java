/*
 * Sets the layout's progress to 1 minus the interpolated time, so it falls from 1 to 0. For
 * example, an interpolated time of 0.25 gives 0.75.
 */
package com.velbelix.clerk.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ReverseProgressAnimation extends Animation {
    final SuperSwipeRefreshLayout layout;

    ReverseProgressAnimation(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        layout = superSwipeRefreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        layout.setAnimationProgress(1 - interpolatedTime);
    }
}
