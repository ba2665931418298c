/*
 * Confirm action that starts a recharge for the activity's cardId and the given path, choosing
 * between a direct chain and a lookup-first chain.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class RechargeConfirmCallback implements DialogHelper.ActionCallback {
    /**
     * Passed unchanged to ApiClient.recharge in either chain.
     */
    final String path;
    final VipRechargeActivity activity;

    RechargeConfirmCallback(VipRechargeActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onAction() {
        // card already loaded: recharge directly, otherwise look the card up first
        if (activity.cardInfoLayout.getVisibility() == View.VISIBLE) {
            // The panel is made visible by CardDetailCallback after a successful lookup and hidden
            // again by CardResetCallback.
            ApiClient.recharge(activity.cardId, path, new RechargeResultCallback(this));
        } else {
            ApiClient.queryCard(activity.cardId, new RechargeCardQueryCallback(this));
        }
    }
}
