/*
 * List adapter for recharge records. Each row shows the record's pay date above a nested
 * CommonListView of that record's entries. Each bind builds a fresh RechargeDetailsAdapter from
 * the row's record and sets it on the nested list, so a recycled row never keeps the previous
 * record's entries.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.RechargeRecordBean;
import com.velbelix.clerk.util.ViewFinder;
import com.velbelix.clerk.view.CommonListView;

import java.util.ArrayList;

public class RechargeRecordAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<RechargeRecordBean.RechargeInfo> records;

    public ArrayList<RechargeRecordBean.RechargeInfo> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RechargeRecordBean.RechargeInfo> records) {
        this.records = records;
    }

    public RechargeRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return records!=null?records.size():0;
    }

    @Override
    public Object getItem(int position) {
        return records!=null?records.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View currentView = convertView;
        if(currentView ==null){
            currentView = View.inflate(context, R.layout.recharge_record_item,null);
        }
        RechargeRecordBean.RechargeInfo rechargeInfo = records.get(position);
        TextView tvRecharge = ViewFinder.findView(currentView,R.id.tv_recharge_date);
        CommonListView listView = ViewFinder.findView(currentView,R.id.lv_child);
        // A new inner adapter per bind means the nested list is rebuilt from scratch whenever the
        // row is shown.
        RechargeDetailsAdapter rdAdapter = new RechargeDetailsAdapter(context);
        rdAdapter.setDetails(rechargeInfo.getRecharges());
        listView.setAdapter(rdAdapter);
        tvRecharge.setText(records.get(position).getPayDate());
        return currentView;
    }
}
