/*
 * Moves the SuperSwipeRefreshLayout's header from fromOffset toward a resting top by calling
 * moveSpinner with the change needed in each frame.
 */
package com.velbelix.clerk.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ReturnToPositionAnimation extends Animation {
    final SuperSwipeRefreshLayout layout;

    ReturnToPositionAnimation(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        layout = superSwipeRefreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {

        int targetTop = 0;
        // With customStart the target is targetDistance. Otherwise it is targetDistance minus
        // |originalOffsetTop|, so 64 and -40 give 24.
        if (layout.customStart) {
            targetTop = (int) layout.targetDistance;
        } else {
            targetTop = (int) (layout.targetDistance - Math.abs(layout.originalOffsetTop));
        }

        int endTarget = targetTop;
        // The offset is relative to the current top. For example, fromOffset 100, target 24, time
        // 0.5 and top 80 give -38 + 100 - 80 = -18.
        int offset = (int) (interpolatedTime * (endTarget - layout.fromOffset)) + layout.fromOffset
                - layout.headerViewContainer.getTop();

        layout.moveSpinner(offset, false);
    }

    @Override
    public void setAnimationListener(AnimationListener listener) {
        super.setAnimationListener(listener);
    }
}
