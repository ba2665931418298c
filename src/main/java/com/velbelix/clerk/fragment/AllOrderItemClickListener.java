/*
 * Opens the detail screen for the tapped order. It passes the order id and user name of the
 * adapter item at the tapped position, reaching the fragment through the callback that set this
 * listener.
 */
package com.velbelix.clerk.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.image.Navigator;

class AllOrderItemClickListener implements AdapterView.OnItemClickListener {
    final AllOrderCallback callback;

    AllOrderItemClickListener(AllOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String orderId  =callback.fragment.adapter.getItem(position).getOrderId();
        String userNameFlag=callback.fragment.adapter.getItem(position).getUserName();
        Navigator.getInstance().openOrderParticulars(orderId,userNameFlag);
    }
}
