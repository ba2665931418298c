package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.view.DialogHelper;

class CashieringResetCallback implements DialogHelper.InputCallback {
    final CashieringActivity activity;

    CashieringResetCallback(CashieringActivity activity) {
        this.activity = activity;
    }

    /**
     * The typed input is not read; confirming drops member, settlement and coupon, zeroes member
     * prices on every item, then re-runs the settlement with null card and coupon.
     */
    @Override
    public void onConfirm(String input) {
        activity.memberCard = null;
        activity.settlementResult = null;
        activity.barcodeScannerView.setVisibility(View.VISIBLE);
        activity.productCodeInput.setVisibility(View.VISIBLE);
        activity.vipInfoLayout.setVisibility(View.INVISIBLE);
        activity.couponNumber = null;

        for (ProductDtlBean productDtlBean : activity.goodsList) {
            productDtlBean.setReturnPrice(0);
            productDtlBean.setUserPrice(0);
        }
        activity.verifyCoupon(null, null);
    }
}
