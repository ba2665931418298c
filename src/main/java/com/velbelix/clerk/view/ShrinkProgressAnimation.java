/*
 * On each frame, shrinks the layout's progress from startingScale to 0 and passes the same
 * interpolated time to applyAnimationFraction.
 */
package com.velbelix.clerk.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ShrinkProgressAnimation extends Animation {
    final SuperSwipeRefreshLayout layout;

    ShrinkProgressAnimation(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        layout = superSwipeRefreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Equal to startingScale * (1 - t). For example, 0.8 at t = 0.5 gives 0.4.
        float targetProgress = (layout.startingScale + -layout.startingScale * interpolatedTime);
        layout.setAnimationProgress(targetProgress);
        layout.applyAnimationFraction(interpolatedTime);
    }
}
