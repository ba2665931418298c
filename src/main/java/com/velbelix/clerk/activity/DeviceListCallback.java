/*
 * Replaces PrinterListActivity's device list with the one from the server and refreshes the
 * adapter; failures show the server message in a dialog and then fall through to ApiCallback's
 * default handling.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.DeviceListBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class DeviceListCallback extends ApiCallback<DeviceListBean> {

    final PrinterListActivity activity;

    DeviceListCallback(PrinterListActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onSuccess(DeviceListBean result, String resultCode) {

        // The activity's list reference is replaced, so DeviceAddCallback later appends to this
        // new list.
        activity.deviceList = result.getDevice();
        activity.deviceAdapter.setData(activity.deviceList);
        activity.deviceAdapter.notifyDataSetChanged();
    }
    @Override
    public boolean onFailure(int code, String content) {
        DialogHelper.showMessage("", content, "确定", false);
        return super.onFailure(code, content);
    }
}
