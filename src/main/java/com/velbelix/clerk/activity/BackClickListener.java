/*
 * Back button for the goods-choosing screen: a missing or empty cart closes the screen at once;
 * otherwise a confirmation dialog warns that the picks will be lost, with FinishActivityListener
 * as its action.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.view.DialogHelper;

class BackClickListener implements View.OnClickListener{
    final ChooseGoodsActivity owner;

    BackClickListener(ChooseGoodsActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        if(owner.cartAdapter.getProducts() == null || owner.cartAdapter.getProducts().size() <= 0){
            owner.finish();
            return;
        }
        DialogHelper.showConfirmDialog("返回后，再次进入本页面需要重新挑选商品。您是否继续返回？", new FinishActivityListener(this), "取消", "确定");
    }
}
