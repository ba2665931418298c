/*
 * When the reset animation ends, starts the layout's hide animation with no listener, but only
 * outside scale mode. Start and repeat events are ignored.
 */
package com.velbelix.clerk.view;

import android.view.animation.Animation;

class ResetAnimationListener implements Animation.AnimationListener {
    final SuperSwipeRefreshLayout layout;

    ResetAnimationListener(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        layout = superSwipeRefreshLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!layout.useScale) {
            layout.startHideAnimation(null);
        }
    }

}
