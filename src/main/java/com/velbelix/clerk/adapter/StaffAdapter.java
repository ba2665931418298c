/*
 * Lists staff members, one row per member with name and phone number. Only rows with state 1 or
 * state 0 are filled, and state 0 shows both texts in a fixed muted colour. A row with any other
 * state is returned as its layout defines it. A phone number containing "+86" loses its first
 * three characters before display.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.StaffBean;

import java.util.ArrayList;

public class StaffAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<StaffBean> staffList;

    public ArrayList<StaffBean> getStaffList() {
        return staffList;
    }

    public void setStaffList(ArrayList<StaffBean> staffList) {
        this.staffList = staffList;
    }

    public StaffAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return staffList != null ? staffList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return staffList != null ? staffList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the two text views of a row. Here it is filled, set as the tag and read back within
     * the same call, so it saves no lookups across calls.
     */
    public class StaffViewHolder{
        private TextView nameView;
        private TextView phoneView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // a fresh row is inflated every time, so no text colour carries over between rows
        View itemView = View.inflate(context, R.layout.staff_information_item,null);
        StaffViewHolder holder = new StaffViewHolder();
        holder.nameView = (TextView) itemView.findViewById(R.id.tv_staff_name);
        holder.phoneView = (TextView) itemView.findViewById(R.id.tv_staff_phone);
        itemView.setTag(holder);
        // getTag returns the holder set just above, so viewHolder and holder are the same object.
        StaffViewHolder viewHolder = (StaffViewHolder) itemView.getTag();

        if(staffList.get(position).getState() == 1) {
            viewHolder.nameView.setText(staffList.get(position).getStaffUserName());
            String phone = staffList.get(position).getStaffUserPhone();
            // contains matches anywhere in the string, but substring always drops the first three
            // characters, so this expects the prefix at the start. For example, "+86" followed by
            // eleven digits leaves just the eleven digits.
            if(phone.contains("+86")){
                phone = phone.substring(3,phone.length());
            }
            viewHolder.phoneView.setText(phone);
        }else if(staffList.get(position).getState() == 0){
            viewHolder.nameView.setText(staffList.get(position).getStaffUserName());
            viewHolder.nameView.setTextColor(Color.parseColor("#bebebe"));
            String phone = staffList.get(position).getStaffUserPhone();
            if(phone.contains("+86")){
                phone = phone.substring(3,phone.length());
            }
            viewHolder.phoneView.setText(phone);
            viewHolder.phoneView.setTextColor(Color.parseColor("#bebebe"));
        }
        return itemView;
    }
}
