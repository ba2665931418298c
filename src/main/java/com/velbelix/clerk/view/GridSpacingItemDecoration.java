package com.velbelix.clerk.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * recyclerview 网格布局Item间的间隔
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The spacing is in pixels and applies to both the left and bottom insets.
     */
    private int spacing;

    public GridSpacingItemDecoration(int spacing){
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Every item gets spacing below it. The left inset is removed only when the item's adapter
        // position is even.
        outRect.left = spacing;
        outRect.bottom = spacing;
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = 0;
        }
    }
}
