/*
 * Prefills a new product from standard product info returned by the server: title, retail price
 * and VIP price. When a logo URL is present, it also adds one photo cell whose upload id is the
 * info's id. Focus returns to the barcode field on both success and failure.
 */
package com.velbelix.clerk.activity.product;

import com.velbelix.clerk.bean.normal.EditBean;
import com.velbelix.clerk.bean.normal.ProductStandInfoBean;
import com.velbelix.clerk.http.ApiCallback;

/**
 * 获取标品信息回调
 */
class StandInfoCallback extends ApiCallback<ProductStandInfoBean> {
    private final ProductEditActivity activity;

    StandInfoCallback(ProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProductStandInfoBean data, String message) {
        // Focus is moved before the null check, so it happens even when no info comes back.
        activity.barCodeEdit.requestFocus();
        if (data != null) {
            activity.titleEdit.setText(data.getTitle());
            activity.retailPriceEdit.setText(String.valueOf(data.getRetailPrice()));
            activity.vipPriceEdit.setText(String.valueOf(data.getVipPrice()));
            // A null or empty logo URL adds no photo. A new cell is added after any photos already
            // in photoList.
            if (data.getLogoImageUrl() != null && !data.getLogoImageUrl().equals("")) {
                EditBean bean = new EditBean();
                bean.setUploadId(data.getId());
                cn.finalteam.galleryfinal.model.PhotoInfo photo = new cn.finalteam.galleryfinal.model.PhotoInfo();
                photo.setPhotoPath(data.getLogoImageUrl());
                bean.setPhotoInfo(photo);
                activity.photoList.add(bean);
                activity.photoAdapter.setItems(activity.photoList);
                activity.photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onFailure(int code, String info) {
        activity.barCodeEdit.requestFocus();
        return super.onFailure(code, info);
    }
}
