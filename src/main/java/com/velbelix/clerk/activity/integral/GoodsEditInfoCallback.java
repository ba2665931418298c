/*
 * Fills the edit form of IntegralGoodsEditActivity from the loaded goods info and keeps the bean
 * in goodsInfo, where the spec update and removal actions read the spec id. The code field and the
 * points field are filled from the constructor arguments, not from the bean.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.bean.normal.IntegralGoodsInfoBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

import java.util.ArrayList;

class GoodsEditInfoCallback extends ApiCallback<IntegralGoodsInfoBean> {
    final IntegralGoodsEditActivity activity;
    final String barCode;
    final int bonus;

    GoodsEditInfoCallback(IntegralGoodsEditActivity activity, String barCode, int bonus) {
        this.activity = activity;
        this.barCode = barCode;
        this.bonus = bonus;
    }

    @Override
    public void onSuccess(IntegralGoodsInfoBean bean, String msg) {
        // A fresh list is built on each load, so a repeated load keeps no old images; the logo
        // goes first and then the photos, so three photos give four paths with the logo at index
        // 0.
        activity.imagePaths = new ArrayList<>();
        activity.goodsInfo = bean;
        activity.codeInput.setText(barCode);
        activity.titleInput.setText(bean.getTitle());
        activity.retailPriceInput.setText("" + bean.getRetailPrice().doubleValue());
        activity.vipPriceInput.setText("" + bean.getVipPrice().doubleValue());
        activity.integralInput.setText("" + bonus);
        activity.imagePaths.add(bean.getLogoImg());
        activity.imagePaths.addAll(bean.getPhotoListImg());
        activity.imageAdapter.setImages(activity.imagePaths);
        // Setting the adapter again makes the grid rebuild from the new image list.
        activity.imageGrid.setAdapter(activity.imageAdapter);
    }

    @Override
    public boolean onError(int msgCode, String msg) {
        DialogHelper.showMessage("", msg, "确定", false);
        return super.onError(msgCode, msg);
    }
}
