package com.velbelix.clerk.sideslip;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * A list row that slides left to show its menu (for example a "删除" button) on the right. The
 * content lies over the menu; dragging it past half the menu's width opens the row, less closes
 * it, and a tap on an open row closes it. The two interpolators shape the open and the close
 * movement; null means a plain deceleration.
 */
public class SlideItemView extends FrameLayout {
    private static final long ANIMATION_DURATION = 200;
    private final View contentView;
    private final View menuView;
    private final Interpolator openInterpolator;
    private final Interpolator closeInterpolator;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float downTranslation;
    private boolean dragging;

    public SlideItemView(View contentView, View menuView, Interpolator openInterpolator, Interpolator closeInterpolator) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        this.openInterpolator = openInterpolator != null ? openInterpolator : new DecelerateInterpolator();
        this.closeInterpolator = closeInterpolator != null ? closeInterpolator : new DecelerateInterpolator();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        menuView.setVisibility(INVISIBLE);
        // The row takes the content's visibility, so a hidden content hides the whole row.
        setVisibility(contentView.getVisibility());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkDrag(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || checkDrag(ev)) {
                    float translation = downTranslation + ev.getX() - downX;
                    contentView.setTranslationX(Math.max(-menuView.getWidth(), Math.min(0, translation)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    slideTo(contentView.getTranslationX() < -menuView.getWidth() / 2f);
                } else if (contentView.getTranslationX() != 0) {
                    slideTo(false);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downTranslation = contentView.getTranslationX();
        dragging = false;
    }

    /**
     * A move farther sideways than down, and past the touch slop, starts a drag.
     */
    private boolean checkDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (dx > touchSlop && dx > dy) {
            dragging = true;
            menuView.setVisibility(VISIBLE);
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    private void slideTo(boolean open) {
        contentView.animate().cancel();
        contentView.animate()
                .translationX(open ? -menuView.getWidth() : 0)
                .setInterpolator(open ? openInterpolator : closeInterpolator)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(new MenuVisibilityAction(menuView, contentView))
                .start();
    }
}
