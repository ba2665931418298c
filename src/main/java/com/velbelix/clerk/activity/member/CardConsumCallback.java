package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.bean.normal.CardConsumBean;
import com.velbelix.clerk.net.ApiCallback;
import com.velbelix.clerk.util.StringUtils;

class CardConsumCallback extends ApiCallback<CardConsumBean> {

    final MemberManagerActivity activity;
    final boolean refresh;

    CardConsumCallback(MemberManagerActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(CardConsumBean data, String errMsg) {
        if (data == null) {
            if (StringUtils.isNotEmpty(errMsg)) {
                activity.showError(errMsg);
            }
        } else {
            activity.loaded = true;
            MemberManagerActivity.applyCardConsum(activity, data);
            // This tests refreshing rather than loaded, so the spinner is cleared only while a
            // refresh is still marked active.
            if (!refresh && activity.refreshing) {
                activity.refreshLayout.setRefreshing(false);
                activity.refreshing = false;
                activity.loaded = false;
            }
        }
    }

    @Override
    public boolean onFailure(int code, String errMsg) {
        // The same test runs on failure, so a failed load still ends an active refresh.
        if (!refresh && activity.refreshing) {
            activity.refreshLayout.setRefreshing(false);
            activity.refreshing = false;
            activity.loaded = false;
        }

        return super.onFailure(code, errMsg);
    }
}
