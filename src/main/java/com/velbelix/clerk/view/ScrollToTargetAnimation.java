/*
 * Hands each frame's interpolated time to SuperSwipeRefreshLayout.applyAnimationFraction, which
 * does the actual header movement.
 */
package com.velbelix.clerk.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ScrollToTargetAnimation extends Animation {
    final SuperSwipeRefreshLayout layout;

    ScrollToTargetAnimation(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        layout = superSwipeRefreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {

        layout.applyAnimationFraction(interpolatedTime);
    }
}
