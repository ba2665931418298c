/*
 * Reports the result of a staff edit request. Success shows a toast. Failure shows the server
 * message in a dialog, or a fallback toast if there is no message, and then hands the failure on
 * to the base callback.
 */
package com.velbelix.clerk.activity.Staff;

import com.velbelix.clerk.R;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;

class StaffEditCallback extends ApiCallback<String> {

	final StaffRedactActivity activity;

	StaffEditCallback(StaffRedactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data, String message) {
		activity.showToast(activity.getString(R.string.staff_edit_suceess));

	}

	@Override
	public boolean onFailure(int code, String message) {
		// The dialog is used only when the message passes isNotEmpty and is non-null. Otherwise
		// the localized failure string is toasted instead.
		if (StringUtils.isNotEmpty(message) && message != null) {
			DialogHelper.showMessage("", message, "确定", false);
		} else {
			activity.showToast(activity.getString(R.string.staff_edit_faile));
		}
		return super.onFailure(code, message);
	}
}
