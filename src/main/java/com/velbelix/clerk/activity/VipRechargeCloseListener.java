/*
 * Close-button listener for the recharge screen that resets AppEnter.reloadCount to zero before
 * finishing the activity.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.base.AppEnter;

class VipRechargeCloseListener implements View.OnClickListener {
    final VipRechargeActivity activity;

    VipRechargeCloseListener(VipRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppEnter.reloadCount = 0;
        activity.finish();
    }
}
