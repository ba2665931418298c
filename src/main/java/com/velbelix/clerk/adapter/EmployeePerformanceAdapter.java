/*
 * Builds one row per employee from item_employee_performance. The adapter does not load data
 * itself: it reads the list reference given through setEmployeeList on every getCount and getView
 * call. Until that list is set, getCount returns zero.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.EmployeePerformanceBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

/**
 * One row per employee: the name and the amount collected in the chosen dates. The list is the
 * fragment's own, set once through setEmployeeList; the fragment's callback fills it and calls
 * notifyDataSetChanged.
 */
public class EmployeePerformanceAdapter extends BaseAdapter {
    private Context context;
    private List<EmployeePerformanceBean.EmployeeBean> employeeList;

    public EmployeePerformanceAdapter(Context context) {
        this.context = context;
    }

    public void setEmployeeList(List<EmployeePerformanceBean.EmployeeBean> employeeList) {
        // Stores the reference and copies nothing, so later additions to the list show after
        // notifyDataSetChanged.
        this.employeeList = employeeList;
    }

    @Override
    public int getCount() {
        // Zero rows while no list has been set, so getItem and getView are not called then.
        return employeeList == null ? 0 : employeeList.size();
    }

    @Override
    public Object getItem(int position) {
        return employeeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when there is no recycled row; otherwise the old row's two texts are
            // overwritten.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_employee_performance, parent, false);
        }
        EmployeePerformanceBean.EmployeeBean employee = employeeList.get(position);
        TextView tvName = ViewFinder.findView(convertView, R.id.tv_name);
        TextView tvMoney = ViewFinder.findView(convertView, R.id.tv_money);
        tvName.setText(employee.getName());
        // The amount is turned into text by string concatenation and followed by the unit 元.
        tvMoney.setText(employee.getAmount() + "元");
        return convertView;
    }
}
