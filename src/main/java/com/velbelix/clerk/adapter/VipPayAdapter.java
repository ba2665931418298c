/*
 * Renders a list of member payment orders. Each row shows the state, order code, settle date, paid
 * amount, payment method and up to three goods logos. getView reuses the recycled row and loads
 * the bill at that position into fields shared by the whole adapter, then fills the views from
 * them, so those fields describe only the row bound last. The number of goods decides how many
 * logo slots are visible and loaded. Bills can be replaced with setBills or extended with
 * addBills.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.VipPayBean;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class VipPayAdapter extends BaseAdapter {

	@Override
	public Object getItem(int position) {
		return getBill(position);
	}

	/**
	 * The fields from currentBill down are overwritten on every getView and hold only the last
	 * bound row's data and views.
	 */
	private List<VipPayBean> bills;
	private Context context;
	private VipPayBean currentBill;
	private List<VipPayBean.GoodsListEntity> goodsList;
	private int goodsCount;
	private TextView stateText;
	private TextView codeText;
	private ImageView logoView1;
	private ImageView logoView2;
	private ImageView logoView3;
	private TextView settleDateText;
	private TextView paidAmountText;
	private TextView payMethodText;

	public VipPayAdapter(Context context) {
		// Starts with an empty list, so addBills works at once.
		bills = new ArrayList<>();
		this.context = context;
	}

	/**
	 * Uses the given list itself, so addBills appends to the caller's list, and a null list makes
	 * addBills throw.
	 */
	public VipPayAdapter(Context context, List<VipPayBean> bills) {
		this.context = context;
		this.bills = bills;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public List<VipPayBean> getBills() {
		return bills;
	}

	public void setBills(List<VipPayBean> bills) {
		this.bills = bills;
	}

	public void addBills(List<VipPayBean> bills) {
		// Appends to the current list. The caller must call notifyDataSetChanged for the new rows
		// to show.
		this.bills.addAll(bills);
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return bills == null ? 0 : bills.size();
	}

	public VipPayBean getBill(int i) {
		return bills == null ? null : bills.get(i);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		if (convertView == null) {
			// Passing the parent with attachToRoot false keeps the layout's own size settings
			// without adding the row to the parent.
			convertView = LayoutInflater.from(context).inflate(R.layout.orderlist_vip_item, arg2, false);
		}
		// Each bill must have a non-null goods list, since its size is read right away.
		currentBill = bills.get(position);
		goodsList = currentBill.getGoodsList();
		goodsCount = bills.get(position).getGoodsList().size();
		stateText = (TextView) ViewFinder.findView(convertView, R.id.tv_orderStateDes_vip);
		codeText = (TextView) ViewFinder.findView(convertView, R.id.tv_code_vip);
		payMethodText = (TextView) ViewFinder.findView(convertView, R.id.tv_orderPayMethodDes_vip);
		logoView1 = (ImageView) ViewFinder.findView(convertView, R.id.iv_a_vip);
		logoView2 = (ImageView) ViewFinder.findView(convertView, R.id.iv_b_vip);
		logoView3 = (ImageView) ViewFinder.findView(convertView, R.id.iv_c_vip);
		settleDateText = (TextView) ViewFinder.findView(convertView, R.id.tv_settleDate_vip);
		paidAmountText = (TextView) ViewFinder.findView(convertView, R.id.tv_paidAmount_vip);

		stateText.setText(currentBill.getOrderStateDes());
		// The code gets a fixed Chinese label prefix, and the amount below gets a yuan sign.
		codeText.setText("订单编号:" + currentBill.getCode());
		settleDateText.setText(currentBill.getSettleDate());
		paidAmountText.setText("¥"+currentBill.getPaidAmount());
		payMethodText.setText(currentBill.getOrderPayMethodDes());

		// Zero goods makes all three slots visible here, but the chain below also handles zero.
		if (goodsCount == 0) {
			logoView1.setVisibility(View.VISIBLE);
			logoView2.setVisibility(View.VISIBLE);
			logoView3.setVisibility(View.VISIBLE);
		}
		// With one to three goods, the first that many slots load the goods logos in list order,
		// and any remaining slots are hidden.
		if (goodsCount == 1) {
			logoView1.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(logoView1, bills.get(position).getGoodsList().get(0).getLogoId());
			logoView2.setVisibility(View.INVISIBLE);
			logoView3.setVisibility(View.INVISIBLE);
		} else if (goodsCount == 2) {
			logoView1.setVisibility(View.VISIBLE);
			logoView2.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(logoView1, bills.get(position).getGoodsList().get(0).getLogoId());
			ImageLoader.getInstance().displayImage(logoView2, bills.get(position).getGoodsList().get(1).getLogoId());
			logoView3.setVisibility(View.INVISIBLE);
		} else if (goodsCount == 3) {
			logoView1.setVisibility(View.VISIBLE);
			logoView2.setVisibility(View.VISIBLE);
			logoView3.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(logoView1, bills.get(position).getGoodsList().get(0).getLogoId());
			ImageLoader.getInstance().displayImage(logoView2, bills.get(position).getGoodsList().get(1).getLogoId());
			ImageLoader.getInstance().displayImage(logoView3, bills.get(position).getGoodsList().get(2).getLogoId());
		}
		
		else
		{
			// Reached for zero goods and for four or more, so in both cases all three logos end up
			// hidden.
			logoView1.setVisibility(View.INVISIBLE);
			logoView2.setVisibility(View.INVISIBLE);
			logoView3.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
}
