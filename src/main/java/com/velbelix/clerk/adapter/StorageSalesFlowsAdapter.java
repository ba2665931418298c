/*
 * Lists stock movements, each row showing the movement type description, operator name, quantity,
 * inventory value and creation time. The flow list from the constructor is kept by reference, and
 * appendFlows extends it in place. goodsInventory is overwritten each time a row is built, so
 * after drawing it holds the value from the most recently built row.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.InventStorageSalesFlowsBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

public class StorageSalesFlowsAdapter extends BaseAdapter {

	/**
	 * getView also assigns this with each bound row's value, so a value set through
	 * setGoodsInventory lasts only until the next row is built.
	 */
	private String goodsInventory;
	private List<InventStorageSalesFlowsBean> flows;
	private Context context;
	/**
	 * These fields hold the views of the row most recently built and are rewritten on every
	 * getView call.
	 */
	private TextView descView;
	private TextView phoneView;
	private TextView numberView;
	private TextView inventoryView;
	private TextView timeView;

	public String getGoodsInventory() {
		return goodsInventory;
	}

	public void setGoodsInventory(String goodsInventory) {
		this.goodsInventory = goodsInventory;
	}

	public StorageSalesFlowsAdapter(Context context,
			List<InventStorageSalesFlowsBean> items) {
		super();
		this.context = context;
		this.flows = items;
	}

	public void appendFlows(List<InventStorageSalesFlowsBean> list) {
		flows.addAll(list);
	}

	@Override
	public int getCount() {
		return flows == null ? 0 : flows.size();
	}

	public InventStorageSalesFlowsBean getFlow(int which) {
		return flows == null ? null : flows.get(which);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return getFlow(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.storagesalesflows_item, null);
		}
		InventStorageSalesFlowsBean flow = flows.get(position);
		descView = ViewFinder.findView(convertView, R.id.tv_storagesalesflowsdesc);
		phoneView = ViewFinder.findView(convertView, R.id.lv_storagesalesflows_tel);
		int flowType = flow.getFlowType();
		numberView = ViewFinder.findView(convertView, R.id.tv_storagesalesflows_num);
		inventoryView = ViewFinder.findView(convertView,
				R.id.tv_storagesalesflows_do);
		timeView = ViewFinder.findView(convertView, R.id.tv_storagesalesflows_time);
		goodsInventory = flow.getGoodsInventory();
		descView.setText(flow.getFlowTypeDesc());
		phoneView.setText(flow.getOperationUserName());
		// Type 1 gets a plus sign, so 5 shows "+5". Type 2 shows the number as it comes. Any other
		// type leaves the quantity view's text untouched.
		if (flowType == 1) {
			numberView.setText("+" + flow.getNumber());
		} else if (flowType == 2) {
			numberView.setText("" + flow.getNumber());
		}
		inventoryView.setText(flow.getInventory());
		timeView.setText(flow.getCreatedDate());
		return convertView;
	}

}
