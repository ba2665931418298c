/*
 * Opens the integral goods upload screen through the Navigator singleton whenever the attached
 * view is clicked; the clicked view is not inspected.
 */
package com.velbelix.clerk.activity.integral;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

class ActivityClickListener implements View.OnClickListener {
    final IntegralGoodsActivity activity;

    ActivityClickListener(IntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openUploadIntegralGoods();
    }
}
