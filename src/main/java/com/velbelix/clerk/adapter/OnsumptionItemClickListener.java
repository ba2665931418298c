/*
 * Turns a tap at a position in an order's nested flow list into a call to the adapter's order
 * listener, passing that flow's id and settle date. The listener is read at tap time, and a null
 * listener makes the tap do nothing.
 */
package com.velbelix.clerk.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.normal.OnsumptionBean;

class OnsumptionItemClickListener implements AdapterView.OnItemClickListener {
    final OnsumptionAdapter outer;
    final OnsumptionBean.Order order;

    OnsumptionItemClickListener(OnsumptionAdapter outer, OnsumptionBean.Order order) {
        this.outer = outer;
        this.order = order;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (outer.listener!=null) {
            outer.listener.onOrderItemClick(order.getFlows().get(position).getId(),order.getFlows().get(position).getSettleDate());
           
        }
    }
}
