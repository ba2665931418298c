/*
 * Fills the upload form from the standard product lookup that
 * UploadIntegralGoodsProductLoadCallback falls back to. The fields stay editable and the name and
 * prices are copied in. The photo list restarts with the empty add item, followed by the logo when
 * one is given. A null bean changes nothing.
 */
package com.velbelix.clerk.activity.integral;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.clerk.bean.normal.EditBean;
import com.velbelix.clerk.bean.normal.ProductStandInfoBean;
import com.velbelix.clerk.http.ApiCallback;

/**
 * 标准商品信息加载回调
 */
class UploadIntegralGoodsStandInfoCallback extends ApiCallback<ProductStandInfoBean> {

    final UploadIntegralGoodsProductLoadCallback outer;

    UploadIntegralGoodsStandInfoCallback(UploadIntegralGoodsProductLoadCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onSuccess(ProductStandInfoBean bean, String rawResponse) {
        if (bean != null) {
            outer.activity.setEditable(true);
            outer.activity.nameInput.setText(bean.getTitle());
            outer.activity.retailPriceInput.setText(bean.getRetailPrice() + "");
            outer.activity.vipPriceInput.setText(bean.getVipPrice() + "");
            // goodsId is emptied here, whereas the single-match path stores the found product's
            // id.
            outer.activity.goodsId = "";
            outer.activity.editBeans.clear();
            outer.activity.editBeans.add(new EditBean());
            if (bean.getLogoImageUrl() != null) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setPhotoPath(bean.getLogoImageUrl());
                EditBean item = new EditBean();
                item.setPhotoInfo(photoInfo);
                item.setUploadId(bean.getLogoId());
                outer.activity.editBeans.add(item);
            }
            outer.activity.editAdapter.setEditMode(false);
            outer.activity.editAdapter.notifyDataSetChanged();
        }
    }
}
