/*
 * Reports the result of the add-staff request sent by StaffAddActivity.submitAdd. Success shows a
 * success toast. Failure shows the server message in a dialog, or a generic failure toast when
 * there is no message.
 */
package com.velbelix.clerk.activity.Staff;

import com.velbelix.clerk.R;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;

class AddStaffCallback extends ApiCallback<String> {
    final StaffAddActivity activity;

    AddStaffCallback(StaffAddActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, String s1) {
        activity.showToast(activity.getString(R.string.add_staff_success));
    }

    @Override
    public boolean onFailure(int i, String s) {
        if (StringUtils.isNotEmpty(s) && s != null)
            DialogHelper.showMessage("", s, "确定", false);
        else {

            activity.showToast(activity.getString(R.string.staff_add_failer));
        }
        // Passing the code and message to the base class keeps its common failure handling and its
        // return value.
        return super.onFailure(i, s);
    }
}
