/*
 * Binds cash records to list rows, one record per row, reusing a recycled row when the list passes
 * one in. The list arrives through setRecords and is held as given. Each row shows the amount and
 * the order code, and splits the creation time on a space into a date part and a time part.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.CashSubsidiaryBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.ArrayList;

public class CashRecordAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CashSubsidiaryBean> records;

    public CashRecordAdapter(Context context){
        this.context = context;
    }

    public ArrayList<CashSubsidiaryBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<CashSubsidiaryBean> records) {
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks getView for no rows until setRecords has
        // supplied one.
        return records != null ? records.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return records != null ? records.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null){
            view = View.inflate(context,R.layout.cash_subsidiary_item,null);
        }
        TextView cash = (TextView)ViewFinder.findView(view,R.id.tv_cash);
        TextView date = (TextView)ViewFinder.findView(view,R.id.tv_cash_date);
        TextView time = (TextView)ViewFinder.findView(view,R.id.tv_cash_time);
        TextView orderNumber = (TextView) ViewFinder.findView(view,R.id.tv_order_number);

        CashSubsidiaryBean cashSubsidiaryBean = records.get(i);
        cash.setText(cashSubsidiaryBean.getAmount());
        String time_ = cashSubsidiaryBean.getCreateTime();
        // A value with exactly one space gives two pieces, the first for the date view and the
        // second for the time view. With more spaces, only the first two pieces are shown. A value
        // with no space gives one piece and takes the else branch.
        String[] times = time_.split(" ");
        if (times.length > 1) {
            date.setText(times[0]);
            time.setText(times[1]);
        } else {
            time.setText(cashSubsidiaryBean.getAmount());
        }
        orderNumber.setText(cashSubsidiaryBean.getOrderCode());

        return view;
    }
}
