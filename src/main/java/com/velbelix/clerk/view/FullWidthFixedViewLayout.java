package com.velbelix.clerk.view;

import android.widget.FrameLayout;

/**
 * Holds one footer of a HeaderAndFooterGridView and measures it to the grid's full inner width, so
 * a footer placed in the first column spans the whole row.
 */
class FullWidthFixedViewLayout extends FrameLayout {
    private final HeaderAndFooterGridView gridView;

    FullWidthFixedViewLayout(HeaderAndFooterGridView gridView) {
        super(gridView.getContext());
        this.gridView = gridView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int targetWidth = gridView.getMeasuredWidth() - gridView.getPaddingLeft() - gridView.getPaddingRight();
        if (targetWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
