/*
 * Opens OrderTrackActivity for the order in OrderParticularsActivity, reading its orderCode and
 * orderId at tap time, so values set by bindOrder after construction are still picked up.
 */
package com.velbelix.clerk.activity.orderlist;

import android.content.Intent;
import android.view.View;

class OrderTrackClickListener implements View.OnClickListener{

    final OrderParticularsActivity activity;

    OrderTrackClickListener(OrderParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OrderTrackActivity.class);
        intent.putExtra("mOrderCode", activity.orderCode);
        intent.putExtra("orderId", activity.orderId);
        activity.startActivity(intent);
    }
}
