/*
 * When ending a promotion is confirmed, sends the end request for the activity's activityShopId;
 * EndPromotionCallback reaches the activity back through this object.
 */
package com.velbelix.clerk.activity.promotion;

import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class PromotionEndDialogCallback implements DialogHelper.ActionCallback {

    final PromotionActivity activity;

    PromotionEndDialogCallback(PromotionActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onAction() {
        ApiClient.endPromotion(activity.activityShopId, new EndPromotionCallback(this));
    }
}
