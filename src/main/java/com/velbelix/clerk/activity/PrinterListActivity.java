/*
 * Printer settings screen. getDeviceList loads the shop's devices for deviceAdapter, which
 * displays deviceList, and the add button sends a serial number and a name to addDevice.
 * DeviceListCallback and DeviceAddCallback receive the respective answers.
 */
package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.DeviceAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.DeviceItemBean;
import com.velbelix.clerk.http.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 打印设置：店铺的打印设备列表，可添加设备
 */
@ContentView(R.layout.activity_printer_list)
public class PrinterListActivity extends BusinessBaseActivity {

    @ViewInject(R.id.lv_printer)
    ListView deviceListView;

    @ViewInject(R.id.tv_printer_empty)
    TextView emptyText;

    /** 设备编号 */
    @ViewInject(R.id.et_printer_sn)
    EditText serialInput;

    /** 设备名称 */
    @ViewInject(R.id.et_printer_name)
    EditText nameInput;

    /** 设备列表，添加成功的设备追加到这里 */
    List<DeviceItemBean> deviceList = new ArrayList<DeviceItemBean>();

    DeviceAdapter deviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("打印设置");

        deviceAdapter = new DeviceAdapter(this);
        deviceAdapter.setData(deviceList);
        deviceListView.setAdapter(deviceAdapter);
        // emptyText is shown in place of the list whenever the adapter has no rows, including
        // before the first load answers.
        deviceListView.setEmptyView(emptyText);

        // The list is requested once in onCreate; this screen does not request it again on resume.
        ApiClient.getDeviceList(new DeviceListCallback(this));
    }

    @Event(R.id.btn_printer_add)
    private void onAddClick(View view) {
        String serialNumber = serialInput.getText().toString().trim();
        // Only the serial number is required; a blank name is trimmed and sent as an empty string.
        if (serialNumber.equals("")) {
            showToast("请输入设备编号");
            return;
        }
        ApiClient.addDevice(serialNumber, nameInput.getText().toString().trim(), new DeviceAddCallback(this));
    }
}
