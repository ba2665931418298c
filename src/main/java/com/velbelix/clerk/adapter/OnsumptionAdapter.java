/*
 * Lists orders, each row showing an order's created date above a nested CommonListView of that
 * order's flows, drawn by an OrderInfoAdapter. Taps in the nested list go through
 * OnsumptionItemClickListener to the OnOrderItemClickListener set here. That listener receives the
 * tapped flow's id and settle date.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.OnsumptionBean;
import com.velbelix.clerk.util.ViewFinder;
import com.velbelix.clerk.view.CommonListView;

import java.util.ArrayList;

public class OnsumptionAdapter extends BaseAdapter {
    private ArrayList<OnsumptionBean.Order> orders;

    private Context context;
    
    

    public OnsumptionAdapter(Context context) {
	super();
	this.context = context;
    }

    public ArrayList<OnsumptionBean.Order> getOrders() {
        return orders;
    }

    public void setListener(OnOrderItemClickListener listener) {
        this.listener = listener;
    }

    public void setOrders(ArrayList<OnsumptionBean.Order> orders) {
        this.orders = orders;
    }

    @Override
    public int getCount() {
	return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
	return orders != null ? orders.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View conertView, ViewGroup parent) {
	if (conertView == null) {
	    conertView = View.inflate(context, R.layout.onsumption_item, null);
	}
	final OnsumptionBean.Order order = orders.get(position);
	TextView orderDate = ViewFinder.findView(conertView, R.id.tv_order_date);
	CommonListView listView = ViewFinder.findView(conertView, R.id.lv_child);
	orderDate.setText(order.getCreatedDate());
	// A new child adapter is built on every getView, so a recycled row shows the flows of the
	// order at its current position.
	OrderInfoAdapter adapter = new OrderInfoAdapter(context);
	adapter.setOrderInfos(order.getFlows());
	listView.setAdapter(adapter);
	// The click listener captures this row's order, so the nested tap position is resolved against
	// that order's flows.
	listView.setOnItemClickListener(new OnsumptionItemClickListener(this,order));
	
	return conertView;
    }
    
    /**
     * Package-private so OnsumptionItemClickListener reads it at tap time; a listener set later
     * still applies to rows already shown.
     */
    OnOrderItemClickListener listener;
    
    public interface OnOrderItemClickListener{
	void onOrderItemClick(String gameId,String settleDate);
    }

}
