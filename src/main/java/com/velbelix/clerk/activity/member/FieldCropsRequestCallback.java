/*
 * Callback for loading saved field-crop data. On success it passes the data to
 * FieldCropsActivity's static fillFormOf to fill the form. On failure it shows the error text in a
 * dialog, then defers to ApiCallback's own handling.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.bean.normal.FieldCropsBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class FieldCropsRequestCallback extends ApiCallback<FieldCropsBean> {

    final FieldCropsActivity activity;

    FieldCropsRequestCallback(FieldCropsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FieldCropsBean data, String respCode) {
        FieldCropsActivity.fillFormOf(activity, data);
    }

    @Override
    public boolean onFailure(int code, String errMsg) {
        DialogHelper.showMessage("", errMsg, "确定", false);
        return super.onFailure(code, errMsg);
    }
}
