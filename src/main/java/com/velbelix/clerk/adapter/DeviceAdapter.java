/*
 * Lists printers in the platform's two-line list item, the name on the first line and the serial
 * number on the second. The rows come from whatever list setData last stored.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.bean.normal.DeviceItemBean;

import java.util.List;

/**
 * Printer rows of PrinterListActivity: the name, and the serial number under it.
 */
public class DeviceAdapter extends BaseAdapter {
    private Context context;
    private List<DeviceItemBean> devices;

    public DeviceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself; call notifyDataSetChanged afterwards.
     */
    public void setData(List<DeviceItemBean> devices) {
        this.devices = devices;
    }

    @Override
    public int getCount() {
        // No rows until setData has given a list, or after it is given null.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public Object getItem(int i) {
        return devices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflates only when there is no recycled row; a reused row has both texts overwritten
            // below.
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, viewGroup, false);
        }
        DeviceItemBean device = devices.get(i);
        TextView nameText = (TextView) view.findViewById(android.R.id.text1);
        TextView serialText = (TextView) view.findViewById(android.R.id.text2);
        String name = device.getName();
        // A null or empty name falls back to the generic label.
        nameText.setText(name == null || name.equals("") ? "打印机" : name);
        // A null serial number is shown as the text "null", since String.format renders a null %s
        // that way.
        serialText.setText(String.format("设备编号：%s", device.getSerialNumber()));
        return view;
    }
}
