/*
 * Handles the add-printer reply for PrinterListActivity. On success it toasts, appends the new
 * device to the activity's deviceList and refreshes the adapter; on failure it shows the server
 * message in a dialog before default handling.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.DeviceItemBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class DeviceAddCallback extends ApiCallback<DeviceItemBean> {

    final PrinterListActivity activity;

    DeviceAddCallback(PrinterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DeviceItemBean result, String resultCode) {
        // A null result changes nothing and shows no toast.
        if (result != null) {
            activity.showToast("添加成功");
            activity.deviceList.add(result);
            activity.deviceAdapter.setData(activity.deviceList);
            activity.deviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onFailure(int code, String content) {
        DialogHelper.showMessage("", content, "确定", false);
        return super.onFailure(code, content);

    }
}
