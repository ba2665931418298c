/*
 * When the hot-sales arrow animation ends, flips ChooseGoodsActivity's cartCollapsed flag and sets
 * the arrow image to match.
 */
package com.velbelix.clerk.activity;

import android.view.animation.Animation;

import com.velbelix.clerk.R;

class HotSalesArrowAnimListener implements Animation.AnimationListener {
    final ChooseGoodsActivity activity;
    HotSalesArrowAnimListener(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag changes only at the end, so TouchHideListener sees the old value while the
        // animation runs.
        activity.cartCollapsed = !activity.cartCollapsed;
        // true shows down_hot_sales, false shows top_hotsales.
        if (activity.cartCollapsed)
            activity.topHotSalesImage.setImageResource(R.drawable.down_hot_sales);
        else
            activity.topHotSalesImage.setImageResource(R.drawable.top_hotsales);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
