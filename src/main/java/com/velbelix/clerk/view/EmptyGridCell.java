package com.velbelix.clerk.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * An empty cell of a HeaderAndFooterGridView row (after the last goods, or after a footer). It is
 * as tall as the cell before it in its row: GridView starts the next row under the row's last
 * cell, so an empty cell of no height would let the next row overlap this one.
 */
class EmptyGridCell extends View {

    EmptyGridCell(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // GridView adds a cell to itself before measuring it, beside the cells before it in the row.
        ViewGroup row = getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
        int index = row == null ? -1 : row.indexOfChild(this);
        int height = index > 0 ? row.getChildAt(index - 1).getMeasuredHeight() : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
