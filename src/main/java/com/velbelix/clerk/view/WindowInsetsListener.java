/*
 * Applies system window insets for LazyViewPager. The pager handles them first; the insets are
 * then dispatched to each child, and the result reports, for each side, the smallest inset left by
 * the pager or any child.
 */
package com.velbelix.clerk.view;

import android.graphics.Rect;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

class WindowInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * A reused rectangle that holds the running minimum for each side.
     */
    private final Rect windowRect;

    final LazyViewPager pager;

    WindowInsetsListener(LazyViewPager pager) {
        this.pager = pager;
        windowRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {
        WindowInsetsCompat insetsToDispatch = ViewCompat.onApplyWindowInsets(v, originalInsets);
        // If the pager consumed the insets, the children are skipped and the consumed insets are
        // returned as they are.
        if (insetsToDispatch.isConsumed()) {
            return insetsToDispatch;
        }

        final Rect res = this.windowRect;
        res.left = insetsToDispatch.getSystemWindowInsetLeft();
        res.top = insetsToDispatch.getSystemWindowInsetTop();
        res.right = insetsToDispatch.getSystemWindowInsetRight();
        res.bottom = insetsToDispatch.getSystemWindowInsetBottom();

        // keep the smallest inset on each side over all children
        for (int i = 0, count = pager.getChildCount(); i < count; i++) {
            // Every child gets the same insets rather than what an earlier child left, so one
            // child consuming them does not affect its siblings.
            final WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), insetsToDispatch);
            res.left = Math.min(childInsets.getSystemWindowInsetLeft(), res.left);
            res.top = Math.min(childInsets.getSystemWindowInsetTop(), res.top);
            res.right = Math.min(childInsets.getSystemWindowInsetRight(), res.right);
            res.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), res.bottom);
        }

        // For example, a pager top inset of 48 with children leaving 48 and 0 gives a reported top
        // of 0.
        return insetsToDispatch.replaceSystemWindowInsets(res.left, res.top, res.right, res.bottom);
    }
}
