/*
 * Resets checkout to its no-card state when the input dialog is confirmed. It clears card,
 * settlement and coupon, zeroes item prices, requests a fresh verification and, if needed,
 * restarts scanning. The entered text is not read.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.view.DialogHelper;

class DialogDismissCallback implements DialogHelper.InputCallback {
    final CashieringActivity activity;

    DialogDismissCallback(CashieringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String input) {
        //清除卡数据，重新开始扫卡或者输入卡号
        activity.memberCard = null;
        activity.settlementResult = null;
        // checkoutMode 1 shows the camera scanner; any other mode shows the forgot-card panel
        // instead.
        if (activity.checkoutMode == 1) {
            activity.barcodeScannerView.setVisibility(View.VISIBLE);
        } else {
            activity.forgetCardLayout.setVisibility(View.VISIBLE);
        }
        activity.productCodeInput.setVisibility(View.VISIBLE);
        activity.vipInfoLayout.setVisibility(View.GONE);
        activity.couponNumber = null;
        // Return and user prices are zeroed on every item in goodsList before re-verifying.
        for (ProductDtlBean p : activity.goodsList) {
            p.setReturnPrice(0);
            p.setUserPrice(0);
        }
        activity.verifyCoupon(null, null);
        //重新恢复扫描
        if(activity.needScan){
            // Message 1 is posted after 1000 ms, but only if needScan was set earlier.
            activity.uiHandler.sendEmptyMessageDelayed(1,1000);
        }
    }
}
