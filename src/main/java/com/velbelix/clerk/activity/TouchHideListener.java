/*
 * Any touch while the cart is collapsed calls toggleHotSales with 200; returning false lets the
 * touched view still handle the event.
 */
package com.velbelix.clerk.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchHideListener implements View.OnTouchListener {
    final ChooseGoodsActivity activity;
    TouchHideListener(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.cartCollapsed) {
            activity.toggleHotSales(200);
        }
        return false;
    }
}
