/*
 * Lists recharge records in a ListView, one row each showing amount, time, card bar code and type
 * description. The list passed to the constructor is kept by reference, and appendRecharges adds
 * to it in place for further pages. That list must therefore be non-null and modifiable, and the
 * caller refreshes the view afterwards.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.MemberRechargeBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

public class MemberRechargeAdapter extends BaseAdapter {
	
	private Context context;
	private List<MemberRechargeBean> rechargeList;

	@Override
	public Object getItem(int position) {
		return getRechargeBean(position);
	}

	public MemberRechargeAdapter(Context context, List<MemberRechargeBean> list) {
		super();
		this.context = context;
		this.rechargeList = list;
	}

	public List<MemberRechargeBean> getRechargeList() {
		return rechargeList;
	}

	/**
	 * Adds to the constructor's list itself, so the caller's list grows as well.
	 */
	public void appendRecharges(List<MemberRechargeBean> list) {
		rechargeList.addAll(list);
	}

	@Override
	public int getCount() {
		return rechargeList == null ? 0 : rechargeList.size();
	}

	public MemberRechargeBean getRechargeBean(int which) {
		return rechargeList == null ? null : rechargeList.get(which);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids can't tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.open_card_detailed_item, parent, false);
		}
		MemberRechargeBean recharge = rechargeList.get(position);
		TextView mTvCash = ViewFinder.findView(convertView, R.id.tv_cash);
		TextView mTvTime = ViewFinder.findView(convertView, R.id.tv_time);
		TextView mTvNumber = ViewFinder.findView(convertView, R.id.tv_number);
		TextView mTvOpenCard = ViewFinder.findView(convertView, R.id.tv_open_card);

		// The amount is shown as a double with a plus sign, so 50 becomes "+50.0".
		mTvCash.setText("+" + recharge.getAmount().doubleValue());
		// Every '-' in the creation time becomes '.'; only the separators change.
		mTvTime.setText(recharge.getCreateTime().replaceAll("-", "."));
		mTvNumber.setText(recharge.getCardBarCode());
		mTvOpenCard.setText(recharge.getTypeDesc());

		return convertView;
	}

}
