/*
 * Lists member account records from a caller-set list, each row showing amount, card bar code,
 * order code, and the creation time split into date and time. setSubsidiaries replaces the list by
 * reference without refreshing, and a null list counts as empty.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.MemberSubsidiaryBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.ArrayList;

public class MemberSubsidiaryAdapter extends BaseAdapter {
    private ArrayList<MemberSubsidiaryBean> subsidiaries;

    private Context context;
    
    public MemberSubsidiaryAdapter(Context context) {
	this.context = context;
    }



    public ArrayList<MemberSubsidiaryBean> getSubsidiaries() {
        return subsidiaries;
    }



    public void setSubsidiaries(ArrayList<MemberSubsidiaryBean> subsidiaries) {
        this.subsidiaries = subsidiaries;
    }



    @Override
    public int getCount() {
	return subsidiaries != null ? subsidiaries.size() : 0;
    }

    @Override
    public Object getItem(int position) {
	return subsidiaries != null ? subsidiaries.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View conertView, ViewGroup parent) {
	// Inflated without a parent, so the row root's XML layout parameters are not applied; a
	// recycled row is reused and its texts rewritten below.
	if (conertView == null) {
	    conertView = View.inflate(context, R.layout.member_subsidiary_item, null);
	}
	TextView cashTextView = ViewFinder.findView(conertView, R.id.tv_cash);

	TextView cashTimeView = ViewFinder.findView(conertView, R.id.tv_member_time);

	TextView cashdateView = ViewFinder.findView(conertView, R.id.tv_member_date);

	TextView membercardnumber = ViewFinder.findView(conertView, R.id.member_cardnumber);
	
	TextView masterNumber = ViewFinder.findView(conertView, R.id.tv_order_number);

	cashTextView.setText(subsidiaries.get(position).getAmount());
	
	// Splits on single spaces: "D T" puts "D" in the date view and "T" in the time view, and any
	// further parts are dropped. Text without a space goes whole into the time view and leaves the
	// date view untouched.
	String times[] = subsidiaries.get(position).getCreateTime().split(" ");
	if (times.length > 1) {
	    cashdateView.setText(times[0]);
	    cashTimeView.setText(times[1]);
	} else {
	    cashTimeView.setText(subsidiaries.get(position).getCreateTime());
	}
	
	membercardnumber.setText(subsidiaries.get(position).getCardBarCode());
	
	masterNumber.setText(subsidiaries.get(position).getOrderCode());
	
	return conertView;
    }

}
