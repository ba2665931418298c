/*
 * Receives the daily business API response. A non-null bean goes to fragment.showData and a null
 * one is ignored. A failure shows errorDesc in a one-button dialog, then the base class decides
 * the return value.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.bean.normal.BusinessDailyBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class BusinessDailyCallback extends ApiCallback<BusinessDailyBean> {
    private final BusinessDailyFragment fragment;

    BusinessDailyCallback(BusinessDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BusinessDailyBean data, String errorDesc) {
        if (data != null) {
            fragment.showData(data);
        }
    }

    @Override
    public boolean onFailure(int status, String errorDesc) {
        DialogHelper.showMessageButton("", errorDesc, "确定", null);
        return super.onFailure(status, errorDesc);
    }
}
