/*
 * Opens the order detail screen for a tapped VIP order row. The order id and user name at that
 * position come from the fragment's adapter, reached through the callback that installed this
 * listener.
 */
package com.velbelix.clerk.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.image.Navigator;

class VipItemClickListener implements AdapterView.OnItemClickListener {
    final VipAllPayCallback callback;

    VipItemClickListener(VipAllPayCallback vipAllPayCallback) {
        this.callback = vipAllPayCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String orderId = callback.outerFragment.adapter.getOrder(position).getOrderId();
        String orderUserId = callback.outerFragment.adapter.getOrder(position).getUserName();
        Navigator.getInstance().openOrderParticulars(orderId, orderUserId);
    }
}
