/*
 * Click handler that finishes the activity hosting OrderListFragment, leaving the order list
 * screen.
 */
package com.velbelix.clerk.activity.business;

import android.view.View;

class OrderListBackListener implements View.OnClickListener {

    final OrderListFragment fragment;

    OrderListBackListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getHostActivity().finish();
    }
}
