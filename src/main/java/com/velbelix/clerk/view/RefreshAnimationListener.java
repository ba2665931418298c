/*
 * Runs when a SuperSwipeRefreshLayout header animation starts and ends, with animationFinished
 * false during it and true after. At the end it either starts the refresh or hides the header,
 * depending on refreshing. In both cases it then resyncs currentTargetOffsetTop to the header's
 * real top and calls afterOffsetChange.
 */
package com.velbelix.clerk.view;

import android.view.View;
import android.view.animation.Animation;

class RefreshAnimationListener implements Animation.AnimationListener {
    final SuperSwipeRefreshLayout layout;

    RefreshAnimationListener(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        layout = superSwipeRefreshLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        layout.animationFinished = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.animationFinished = true;
        if (layout.refreshing) {
            // When notifyListener is false, the refresh state is kept but no progress thread is
            // started and onRefresh is not called.
            if (layout.notifyListener) {
                if (layout.usingDefaultHeader) {
                    // The default header is made fully opaque and its progress view, which is a
                    // Runnable, is started on a new thread before onRefresh.
                    android.support.v4.view.ViewCompat.setAlpha(layout.defaultProgressView, 1);
                    layout.defaultProgressView.setOnDraw(true);
                    new Thread(layout.defaultProgressView).start();
                }
                if (layout.refreshListener != null) {
                    layout.refreshListener.onRefresh();
                }
            }

        } else {
            layout.headerViewContainer.setVisibility(View.GONE);

            if (layout.useScale) {
                layout.setAnimationProgress(0);
            } else {
                // Moves by the difference, so the header ends at originalOffsetTop. For example,
                // an original of -40 and a current of 60 moves it by -100.
                layout.moveSpinner(layout.originalOffsetTop - layout.currentTargetOffsetTop, true);
            }
        }
        layout.currentTargetOffsetTop = layout.headerViewContainer.getTop();
        layout.afterOffsetChange();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
