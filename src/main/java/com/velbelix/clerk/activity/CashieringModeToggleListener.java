/*
 * Toggles the cashiering screen between checkout modes 1 and 2 on each click. Any other
 * checkoutMode value leaves the screen unchanged. Each direction first drops a member shown in
 * vipInfoLayout, zeroes the member prices and re-runs verifyCoupon with null arguments. It then
 * posts a delayed message 1 to uiHandler when needScan is set, and finally flips checkoutMode.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

class CashieringModeToggleListener implements View.OnClickListener {
    final CashieringActivity activity;

    CashieringModeToggleListener(CashieringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 1 goes to mode 2: the scanner view is hidden and the phone input gets focus with
        // the soft keyboard requested visible.
        if(activity.checkoutMode == 1){
            activity.barcodeScannerView.setVisibility(View.GONE);
            // A visible vipInfoLayout means a member is attached. The member, settlement and
            // coupon are dropped, and each goods item's return and user price is set to 0 so the
            // totals lose the member prices.
            if(activity.vipInfoLayout.getVisibility() == View.VISIBLE){
                activity.memberCard = null;
                activity.settlementResult = null;
                activity.barcodeScannerView.setVisibility(View.GONE);
                activity.productCodeInput.setVisibility(View.VISIBLE);
                activity.vipInfoLayout.setVisibility(View.INVISIBLE);
                activity.couponNumber = null;
                for (ProductDtlBean productDtlBean:activity.goodsList){
                    productDtlBean.setReturnPrice(0);
                    productDtlBean.setUserPrice(0);
                }
                // verifyCoupon with a null card and coupon recomputes the order without a member.
                // The layout goes to GONE only after that call.
                activity.verifyCoupon(null,null);
                activity.vipInfoLayout.setVisibility(View.GONE);
            }
            // If scanning needs a restart, message 1 goes to uiHandler after one second; the same
            // happens in both directions.
            if(activity.needScan){
                activity.uiHandler.sendEmptyMessageDelayed(1, 1000);
            }
            activity.forgetCardLayout.setVisibility(View.VISIBLE);
            activity.phoneInput.requestFocus();
            activity.setSoftInputVisible(activity.phoneInput,true);
            activity.getTitleBar().setRightText("扫描会员卡");
            // checkoutMode changes at the end of each branch, so one click runs only one branch.
            activity.checkoutMode = 2;
        }else if(activity.checkoutMode == 2){
            // Mode 2 goes back to mode 1: the scanner returns, the forget-card layout is hidden
            // and the typed phone number is cleared.
            activity.barcodeScannerView.setVisibility(View.VISIBLE);
            activity.forgetCardLayout.setVisibility(View.GONE);
            activity.phoneInput.setText("");
            if(activity.vipInfoLayout.getVisibility() == View.VISIBLE){
                activity.memberCard = null;
                activity.settlementResult = null;
                activity.barcodeScannerView.setVisibility(View.VISIBLE);
                activity.productCodeInput.setVisibility(View.VISIBLE);
                activity.productCodeInput.requestFocus();
                // The soft keyboard is requested hidden here, the reverse of the mode 1 branch.
                activity.setSoftInputVisible(activity.phoneInput,false);
                activity.vipInfoLayout.setVisibility(View.INVISIBLE);
                activity.couponNumber = null;
                for (ProductDtlBean productDtlBean:activity.goodsList){
                    productDtlBean.setReturnPrice(0);
                    productDtlBean.setUserPrice(0);
                }
                activity.verifyCoupon(null,null);
                activity.vipInfoLayout.setVisibility(View.GONE);
            }
            if(activity.needScan){
                activity.uiHandler.sendEmptyMessageDelayed(1, 1000);
            }
            activity.checkoutMode = 1;
            activity.getTitleBar().setRightText("忘记带卡");
        }

    }

}
