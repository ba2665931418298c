/*
 * When starting a promotion is confirmed, sends the start request for the activity's
 * activityShopId; StartPromotionCallback reaches the activity through this object to reload it.
 */
package com.velbelix.clerk.activity.promotion;

import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class PromotionStartDialogCallback implements DialogHelper.ActionCallback {
    final PromotionActivity activity;

    PromotionStartDialogCallback(PromotionActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onAction() {
        ApiClient.startPromotion(this.activity.activityShopId, new StartPromotionCallback(this));
    }
}
