/*
 * Handles the store information reply. It stores the bean on the activity, then asks the activity
 * to react to it and display it.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.bean.normal.PersonalInformationBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;

class StoreInfoLoadCallback extends ApiCallback<PersonalInformationBean> {
    final StoreInformationActivity activity;

    StoreInfoLoadCallback(StoreInformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(PersonalInformationBean data, String msg) {
        // A null bean shows an error only when the server sent a message. Otherwise it stays
        // silent.
        if (data == null) {
            if (StringUtils.isNotEmpty(msg)) {
                activity.showError(msg);
            }
        } else {
            // The field is set before the two activity calls, which both receive that same object.
            activity.personalInfo = data;
            activity.onPersonalInfoLoaded(activity.personalInfo);
            activity.showPersonalInfo(activity.personalInfo);
        }
    }

    @Override
    public boolean onFailure(int errorCode, String friendlyMessage) {
        // Failures show a toast rather than the dialog used by the address callbacks.
        activity.showToast(friendlyMessage);
        return super.onFailure(errorCode, friendlyMessage);
    }
}
