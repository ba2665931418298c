package com.velbelix.clerk.activity;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

class DeleteSwipeListener implements SwipeMenuItemClickListener {
    final ChooseGoodsActivity activity;
    DeleteSwipeListener(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        int adapterPosition = menuBridge.getAdapterPosition();
        int menuPosition = menuBridge.getPosition();
        int direction = menuBridge.getDirection();
        // -1: menu on the right side
        if (direction == -1){
            // Position 0 is the only item DeleteMenuCreator adds. onItemRemoved gets
            // adapterPosition before the adapter list shrinks, so the index still names the same
            // row.
            if (menuPosition == 0) {
                menuBridge.closeMenu();
                activity.onItemRemoved(adapterPosition);
                activity.cartAdapter.getProducts().remove(adapterPosition);
                activity.cartAdapter.notifyItemRemoved(adapterPosition);
                activity.cartRecyclerView.invalidateItemDecorations();
            }
        }
    }
}
