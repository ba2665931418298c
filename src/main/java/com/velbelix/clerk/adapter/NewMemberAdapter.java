/*
 * Lists newly added members, each row showing name, phone, creation time and card bar code. The
 * list comes from the two-argument constructor or setMembers. With the one-argument constructor it
 * stays null, which counts as empty, but appendMembers then needs a list to be set first.
 * appendMembers adds to that same list in place.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.NewmenberBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

public class NewMemberAdapter extends BaseAdapter {
	/**
	 * These view fields hold only the views of the row most recently built in getView; each call
	 * overwrites them.
	 */
	private TextView nameView;
	private TextView phoneView;
	private TextView dateView;
	private TextView vipNumberView;
	private NewmenberBean member;
	private Context context;
	private List<NewmenberBean> members;

	public NewMemberAdapter(Context context) {
		super();
		this.context = context;
	}

	public NewMemberAdapter(Context context, List<NewmenberBean> members) {
		super();
		this.context = context;
		this.members = members;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public List<NewmenberBean> getMembers() {
		return members;
	}

	public void setMembers(List<NewmenberBean> members) {
		this.members = members;
	}

	public void appendMembers(List<NewmenberBean> list) {
		members.addAll(list);
	}

	@Override
	public int getCount() {
		return members != null ? members.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return members != null ? members.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so the row root's XML layout parameters are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.new_menber_item, null);
		}
		// This local shadows the member field, and only the local is used here.
		NewmenberBean member = members.get(position);

		nameView = ViewFinder.findView(convertView, R.id.tv_name);
		phoneView = ViewFinder.findView(convertView, R.id.phone_number_tv);
		dateView = ViewFinder.findView(convertView, R.id.tv_data);
		vipNumberView = ViewFinder.findView(convertView, R.id.tv_vipnumber);

		nameView.setText(member.getName());
		phoneView.setText(member.getPhone());
		dateView.setText(member.getCreateTime());
		vipNumberView.setText(member.getCardBarCode());

		return convertView;
	}

}
