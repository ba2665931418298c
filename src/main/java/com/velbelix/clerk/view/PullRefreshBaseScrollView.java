/*
 * Follows a downward pull that happens while the scroll position is at the top, moving the first
 * child with translationY. On release, it posts a PullScrollCheckRunnable built on this view and
 * snaps the child back. shouldRefresh and refresh are package-level: the first compares the last
 * pull with refreshDistance, and the second clears the pull and calls the listener.
 */
package com.velbelix.clerk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that asks its OnRefreshListener for fresh contents when it is pulled down past
 * REFRESH_DISTANCE_DP from its top and let go. The contents follow the finger at half its speed
 * while pulled.
 */
public class PullRefreshBaseScrollView extends ScrollView {
    private static final float REFRESH_DISTANCE_DP = 60;
    private static final float DRAG_RATE = 0.5f;
    /**
     * In pixels, for example 60dp at density 2 is 120px; at DRAG_RATE 0.5 the finger must travel
     * 240px.
     */
    private final float refreshDistance;
    /**
     * -1 means no pull start has been recorded for this gesture.
     */
    private float startY = -1;
    private float pulledDistance;
    private OnRefreshListener refreshListener;

    public PullRefreshBaseScrollView(Context context) {
        this(context, null);
    }

    public PullRefreshBaseScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshDistance = REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down made below the top records nothing; the move branch can still start a
                // pull once the gesture has scrolled back to the top.
                startY = getScrollY() == 0 ? ev.getY() : -1;
                pulledDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startY < 0 && getScrollY() == 0) {
                    startY = ev.getY();
                }
                // Returning true consumes the move so the ScrollView does not scroll while the
                // contents are pulled. Example: 100px below startY gives a pulledDistance and
                // offset of 50px.
                if (startY >= 0 && ev.getY() > startY && getScrollY() == 0) {
                    pulledDistance = (ev.getY() - startY) * DRAG_RATE;
                    setContentOffset(pulledDistance);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // pulledDistance is left set so that the posted check can still read it; it is
                // cleared on the next down or by refresh(). The contents jump back without any
                // animation.
                if (pulledDistance > 0) {
                    post(new PullScrollCheckRunnable(this));
                    setContentOffset(0);
                }
                startY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setContentOffset(float offset) {
        View content = getChildAt(0);
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    /**
     * True when the last pull, from the top, went far enough for a refresh.
     */
    boolean shouldRefresh() {
        // The top is checked again here, because the view may have scrolled between the release
        // and the posted check.
        return getScrollY() == 0 && pulledDistance >= refreshDistance;
    }

    void refresh() {
        pulledDistance = 0;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
