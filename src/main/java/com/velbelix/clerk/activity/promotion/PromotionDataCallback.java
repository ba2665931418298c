/*
 * Receives the current-promotion response for PromotionActivity: with no promotion it shows the
 * empty layout, otherwise it stores the ids and state on the activity before calling showState,
 * which reads them.
 */
package com.velbelix.clerk.activity.promotion;

import android.view.View;

import com.velbelix.clerk.bean.normal.PromotionBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class PromotionDataCallback extends ApiCallback<PromotionBean> {
    final PromotionActivity activity;

    PromotionDataCallback(PromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PromotionBean bean, String message) {
        // A missing body and a missing activity id both count as no promotion.
        if (bean == null || bean.getClerkActivityId() == null) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.bottomLayout.setVisibility(View.GONE);
        } else {
            activity.activityId = bean.getClerkActivityId();
            activity.activityShopId = bean.getActivityShopId();
            activity.state = bean.getState();
            activity.showState(bean);
        }
    }

    @Override
    public boolean onError(int code, String message) {
        // Shows the error text in a dialog and stops the refresh spinner before deferring to the
        // base class for the return value.
        DialogHelper.showMessage("", message, "确定", false);
        activity.refreshLayout.setRefreshing(false);
        return super.onError(code, message);
    }
}
