package com.velbelix.clerk.activity;

import android.graphics.Color;
import android.view.ViewGroup;

import com.velbelix.clerk.R;
import com.yanzhenjie.recyclerview.swipe.i;
import com.yanzhenjie.recyclerview.swipe.k;
import com.yanzhenjie.recyclerview.swipe.l;

/**
 * Builds one swipe menu item labelled "删除" per cart row, passing the dimension cart_item_width and
 * MATCH_PARENT to it.
 */
class DeleteMenuCreator implements k {
    final ChooseGoodsActivity activity;
    DeleteMenuCreator(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i leftMenu, i rightMenu, int viewType) {
        int width = activity.getResources().getDimensionPixelSize(R.dimen.cart_item_width);
        l rightItem = new l(activity)
                .b(activity.getResources().getColor(R.color.font_color_1))
                .a("删除")
                .e(Color.WHITE)
                .h(width)
                .i(ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the right menu gets an item, at position 0. DeleteSwipeListener acts on that
        // position.
        rightMenu.a(rightItem);
    }
}
