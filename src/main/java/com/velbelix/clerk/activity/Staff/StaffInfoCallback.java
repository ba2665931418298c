/*
 * Fills the edit form from the staff details requested by StaffRedactActivity.loadStaffInfo. A
 * null body shows the server message instead. Any failure shows the server message in a dialog
 * before the base handling.
 */
package com.velbelix.clerk.activity.Staff;

import android.util.Log;

import com.velbelix.clerk.bean.normal.StaffInfoBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class StaffInfoCallback extends ApiCallback<StaffInfoBean> {
    final StaffRedactActivity activity;

    StaffInfoCallback(StaffRedactActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(StaffInfoBean staffInfoBean, String s) {
        if (staffInfoBean == null) {
            activity.showToast(s);
            return;
        }
        Log.i("44444", "menu" + staffInfoBean.toString());
        activity.fillForm(staffInfoBean);
    }

    @Override
    public boolean onFailure(int i, String s) {
        DialogHelper.showMessage("", s, "确定", false);
        return super.onFailure(i, s);
    }
}
