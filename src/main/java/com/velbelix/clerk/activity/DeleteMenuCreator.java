/*
 * Builds each cart row's swipe menu as one right-side "删除" item. The item has white text on the
 * font_color_1 background, the cart_item_width width and the full row height. The left menu stays
 * empty. DeleteSwipeListener acts on right-side position 0, which is this item.
 */
package com.velbelix.clerk.activity;

import android.graphics.Color;
import android.view.ViewGroup;

import com.velbelix.clerk.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class DeleteMenuCreator implements SwipeMenuCreator {
    final ChooseGoodsActivity activity;
    DeleteMenuCreator(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // getDimensionPixelSize gives whole pixels, the unit setWidth receives here.
        int width = activity.getResources().getDimensionPixelSize(R.dimen.cart_item_width);
        SwipeMenuItem rightItem = new SwipeMenuItem(activity)
                .setBackgroundColor(activity.getResources().getColor(R.color.font_color_1))
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(rightItem);
    }
}
