/*
 * Lays out one content child under a header container that rests just above it, and moves both
 * together with offsetTopAndBottom during a pull or an animation. A downward drag starting at the
 * content's top becomes a header offset. On release, the layout either posts a RefreshRunnable or
 * animates back. The header's state is kept in package-level fields (refreshing, notifyListener,
 * animationFinished, fromOffset, startingScale), and every header animation and animation listener
 * is given this view. currentTargetOffsetTop is the shared position: onLayout puts the content
 * below the padding by as much as the header has left its resting top.
 */
package com.velbelix.clerk.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

/**
 * Pull-down refresh around one content view. Pulling the content down from its top brings a header
 * with a spinner in above it; let go past targetDistance and the header settles, the spinner turns
 * and the listener's onRefresh runs, until setRefreshing(false) puts the header away again.
 * In scale mode (setProgressViewOffset(true, ...)) the header grows while it is pulled instead of
 * only sliding in.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {
    private static final float DRAG_RATE = 0.5f;
    private static final int HEADER_HEIGHT_DP = 50;
    private static final int TARGET_DISTANCE_DP = 64;
    private static final int ANIMATE_TO_TRIGGER_DURATION = 200;
    private static final int ANIMATE_TO_START_DURATION = 200;
    private static final int SCALE_DOWN_DURATION = 150;

    /**
     * A drag must pass this many pixels before the layout takes the gesture from the content.
     */
    private final int touchSlop;
    /**
     * Example: 50dp at density 2 is 100px, so the default resting top of -100 hides the header
     * just above the top edge.
     */
    private final int headerHeight;
    private final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2f);
    private final Animation.AnimationListener refreshAnimationListener = new RefreshAnimationListener(this);
    /**
     * The first child that is not the header, looked up lazily by ensureTarget.
     */
    private View target;
    private float initialMotionY;
    private boolean beingDragged;

    /**
     * While false, both touch methods ignore every event.
     */
    boolean animationFinished = true;
    boolean refreshing;
    /**
     * True only for a refresh started by a pull through performRefresh; setRefreshing(true) clears
     * it.
     */
    boolean notifyListener;
    boolean usingDefaultHeader = true;
    boolean useScale;
    boolean customStart;
    int originalOffsetTop;
    int currentTargetOffsetTop;
    /**
     * The header top that the current animation starts from.
     */
    int fromOffset;
    /**
     * Pull in pixels past which a release refreshes; 64dp at density 2 is 128px.
     */
    float targetDistance;
    float startingScale;
    RelativeLayout headerViewContainer;
    CircleProgressView defaultProgressView;
    OnPullRefreshListener refreshListener;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (HEADER_HEIGHT_DP * density);
        targetDistance = TARGET_DISTANCE_DP * density;
        originalOffsetTop = -headerHeight;
        currentTargetOffsetTop = originalOffsetTop;
        setWillNotDraw(false);
        headerViewContainer = new RelativeLayout(context);
        headerViewContainer.setVisibility(View.GONE);
        defaultProgressView = new CircleProgressView(context);
        // The spinner is a centred square 4/5 of the header height, for example 80px in a 100px
        // header.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(headerHeight * 4 / 5, headerHeight * 4 / 5);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        headerViewContainer.addView(defaultProgressView, params);
        // The header is a child like the content, which is why ensureTarget skips it.
        addView(headerViewContainer);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Replaces the spinner with the caller's own header view.
     */
    public void setHeaderView(View header) {
        if (header == null) {
            return;
        }
        usingDefaultHeader = false;
        headerViewContainer.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        headerViewContainer.addView(header, params);
    }

    /**
     * Sets where the header starts and how far it must be pulled; scale makes it grow as pulled.
     */
    public void setProgressViewOffset(boolean scale, int start, int end) {
        useScale = scale;
        originalOffsetTop = start;
        currentTargetOffsetTop = start;
        // end and start are used as pixels as they are, unlike the defaults, which are converted
        // from dp.
        targetDistance = end;
        customStart = true;
        // Hidden until the next pull or refresh shows it.
        headerViewContainer.setVisibility(View.GONE);
        requestLayout();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows (true) or puts away (false) the refreshing header; onRefresh is not called for a
     * refresh started here.
     */
    public void setRefreshing(boolean refreshing) {
        // A call with the current value does nothing, so animations are not restarted.
        if (refreshing == this.refreshing) {
            return;
        }
        if (refreshing) {
            this.refreshing = true;
            notifyListener = false;
            headerViewContainer.setVisibility(View.VISIBLE);
            startSpinner();
            if (useScale) {
                // Example with targetDistance 128 and originalOffsetTop -100: a custom start gives
                // a top of 128, otherwise 128 - 100 = 28.
                int targetTop = (int) (customStart ? targetDistance : targetDistance - Math.abs(originalOffsetTop));
                moveSpinner(targetTop - currentTargetOffsetTop, true);
                Animation scaleUp = new ProgressAnimation(this);
                scaleUp.setDuration(ANIMATE_TO_TRIGGER_DURATION);
                scaleUp.setAnimationListener(refreshAnimationListener);
                startHeaderAnimation(scaleUp);
            } else {
                setAnimationProgress(1);
                animateOffsetToCorrectPosition(currentTargetOffsetTop);
            }
        } else {
            this.refreshing = false;
            // The spinner stops drawing before the header shrinks away.
            defaultProgressView.setOnDraw(false);
            startHideAnimation(refreshAnimationListener);
        }
    }

    /**
     * Starts the refresh the user asked for by pulling far enough; onRefresh follows once the
     * header has settled.
     */
    void performRefresh() {
        refreshing = true;
        notifyListener = true;
        // Starts from wherever the finger left the header.
        animateOffsetToCorrectPosition(currentTargetOffsetTop);
    }

    private void animateOffsetToCorrectPosition(int from) {
        fromOffset = from;
        Animation animation = new ReturnToPositionAnimation(this);
        animation.setDuration(ANIMATE_TO_TRIGGER_DURATION);
        animation.setInterpolator(decelerateInterpolator);
        animation.setAnimationListener(refreshAnimationListener);
        startHeaderAnimation(animation);
    }

    private void animateOffsetToStartPosition() {
        fromOffset = currentTargetOffsetTop;
        // In scale mode the header shrinks in place instead of sliding; startingScale records the
        // size to shrink from.
        if (useScale) {
            startingScale = ViewCompat.getScaleX(headerViewContainer);
            Animation animation = new ShrinkProgressAnimation(this);
            animation.setDuration(SCALE_DOWN_DURATION);
            animation.setAnimationListener(refreshAnimationListener);
            startHeaderAnimation(animation);
        } else {
            Animation animation = new ScrollToTargetAnimation(this);
            animation.setDuration(ANIMATE_TO_START_DURATION);
            animation.setInterpolator(decelerateInterpolator);
            // The sliding variant has its own ResetAnimationListener instead of
            // refreshAnimationListener.
            animation.setAnimationListener(new ResetAnimationListener(this));
            startHeaderAnimation(animation);
        }
    }

    /**
     * Shrinks the header away; the listener (may be null) hears when it is gone.
     */
    void startHideAnimation(Animation.AnimationListener listener) {
        Animation animation = new ReverseProgressAnimation(this);
        animation.setDuration(SCALE_DOWN_DURATION);
        animation.setAnimationListener(listener);
        startHeaderAnimation(animation);
    }

    private void startHeaderAnimation(Animation animation) {
        // Cancels any running animation, so only one moves the header at a time.
        headerViewContainer.clearAnimation();
        headerViewContainer.startAnimation(animation);
    }

    private void startSpinner() {
        if (usingDefaultHeader) {
            ViewCompat.setAlpha(defaultProgressView, 1);
            defaultProgressView.setOnDraw(true);
            // A new thread runs the spinner each time, and only for the default header.
            new Thread(defaultProgressView).start();
        }
    }

    void setAnimationProgress(float progress) {
        ViewCompat.setScaleX(headerViewContainer, progress);
        ViewCompat.setScaleY(headerViewContainer, progress);
    }

    /**
     * Moves the header back toward its start by the given share of the way from fromOffset.
     */
    void applyAnimationFraction(float interpolatedTime) {
        // Example: fromOffset 28 and originalOffsetTop -100 give a top of -36 at time 0.5 and -100
        // at time 1. The move is measured from the actual top, so rounding does not add up over
        // frames.
        int targetTop = fromOffset + (int) ((originalOffsetTop - fromOffset) * interpolatedTime);
        moveSpinner(targetTop - headerViewContainer.getTop(), false);
    }

    /**
     * Moves the header and the content down (positive offset) or up together.
     */
    void moveSpinner(int offset, boolean requiresUpdate) {
        // Brings the header to the front so it is drawn over the content it moves with.
        headerViewContainer.bringToFront();
        headerViewContainer.offsetTopAndBottom(offset);
        if (target != null) {
            target.offsetTopAndBottom(offset);
        }
        // Read back from the view so the field always matches where the header really is.
        currentTargetOffsetTop = headerViewContainer.getTop();
        if (requiresUpdate) {
            invalidate();
        }
        afterOffsetChange();
    }

    /**
     * Lets the spinner show how far the header has been pulled, as a share of targetDistance.
     */
    void afterOffsetChange() {
        // Example: pulled 64px with a target of 128 gives 0.5; a target of zero or less from
        // setProgressViewOffset gives 0 instead of a division by zero.
        float distance = currentTargetOffsetTop - originalOffsetTop;
        defaultProgressView.setPullProgress(targetDistance > 0 ? distance / targetDistance : 0);
    }

    private void ensureTarget() {
        if (target == null) {
            // Only the first child that is not the header is used; any other children are left
            // unmeasured and unplaced.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerViewContainer) {
                    target = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            // The content is given exactly the padded size of this layout.
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        headerViewContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        int left = getPaddingLeft();
        // Keeps the content pushed down by the current pull, so a layout pass during a pull or
        // refresh does not snap it back under a moved header.
        int pulled = currentTargetOffsetTop - originalOffsetTop;
        if (target != null) {
            int top = getPaddingTop() + pulled;
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        headerViewContainer.layout(left, currentTargetOffsetTop, left + headerViewContainer.getMeasuredWidth(),
                currentTargetOffsetTop + headerViewContainer.getMeasuredHeight());
    }

    private boolean canChildScrollUp() {
        // True while the content can still scroll toward its top; a pull only starts once it
        // cannot.
        return target != null && ViewCompat.canScrollVertically(target, -1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        // No pull while disabled, refreshing, animating or when the content is not at its top.
        if (!isEnabled() || refreshing || !animationFinished || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a down at y 200 with a slop of 16; a move to 217 starts the drag, and
                // the start becomes 216 so the header grows from zero instead of jumping by the
                // slop.
                if (!beingDragged && ev.getY() - initialMotionY > touchSlop) {
                    initialMotionY += touchSlop;
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || !animationFinished || canChildScrollUp()) {
            return false;
        }
        // Worked out before the switch; a down ignores this value and resets the start point.
        float overscroll = (ev.getY() - initialMotionY) * DRAG_RATE;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = ev.getY();
                beingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (overscroll > 0) {
                    beingDragged = true;
                    headerViewContainer.setVisibility(View.VISIBLE);
                    // In scale mode, for example, 64px of pull against a target of 128 shows the
                    // header at half size.
                    setAnimationProgress(useScale ? Math.min(1f, overscroll / targetDistance) : 1f);
                    // The pull is capped at twice targetDistance, so with -100 and 128 the header
                    // top stops at 156.
                    int targetTop = originalOffsetTop + (int) Math.min(overscroll, targetDistance * 2);
                    moveSpinner(targetTop - currentTargetOffsetTop, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // The release decides on the uncapped pull of this event, not on the header's
                    // capped position.
                    if (overscroll > targetDistance) {
                        // Posted, so the refresh starts after this touch event has been handled.
                        post(new RefreshRunnable(this));
                    } else {
                        animateOffsetToStartPosition();
                    }
                }
                return false;
            default:
                return true;
        }
    }

    public interface OnPullRefreshListener {
        void onRefresh();
    }
}
