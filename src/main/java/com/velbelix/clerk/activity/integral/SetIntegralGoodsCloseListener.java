/*
 * Closes the goods points setting screen when the attached view is clicked, without setting a
 * result.
 */
package com.velbelix.clerk.activity.integral;

import android.view.View;

/**
 * 关闭监听器
 */
class SetIntegralGoodsCloseListener implements View.OnClickListener {

    final SetIntegralGoodsActivity activity;

    SetIntegralGoodsCloseListener(SetIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
