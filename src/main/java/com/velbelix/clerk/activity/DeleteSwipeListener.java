package com.velbelix.clerk.activity;

import com.yanzhenjie.recyclerview.swipe.b_2;
import com.yanzhenjie.recyclerview.swipe.c_2;

class DeleteSwipeListener implements c_2 {
    final ChooseGoodsActivity activity;
    DeleteSwipeListener(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 closeable, int adapterPosition, int menuPosition, int direction) {
        // -1: menu on the right side
        if (direction == -1){
            // Position 0 is the only item DeleteMenuCreator adds. removeFromCart gets
            // adapterPosition before the adapter list shrinks, so the index still names the same
            // row.
            if (menuPosition == 0) {
                activity.removeFromCart(adapterPosition);
                activity.cartAdapter.getData().remove(adapterPosition);
                activity.cartAdapter.e(adapterPosition);
                activity.cartRecyclerView.A();
            }
        }
    }
}
