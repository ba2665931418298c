/*
 * Handles the reply to a product lookup by keyword on the upload screen. With no products, it
 * falls back to the standard product lookup for the same keyword through
 * UploadIntegralGoodsStandInfoCallback. Exactly one product fills and locks the form and loads its
 * photos, while several products open a selection dialog. Any match sets myGoods true. A failure
 * shows the message and may restart scanning through UploadIntegralGoodsNoticeCallback.
 */
package com.velbelix.clerk.activity.integral;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.clerk.bean.normal.EditBean;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.ProductListDialog;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 商品加载回调
 */
class UploadIntegralGoodsProductLoadCallback extends ApiCallback<UploadIntegralGoodsActivity.ProductState> {

    final UploadIntegralGoodsActivity activity;
    final String keyword;

    UploadIntegralGoodsProductLoadCallback(UploadIntegralGoodsActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(UploadIntegralGoodsActivity.ProductState state, String rawResponse) {
        // A null state, a null product list and an empty list are all treated alike.
        if (state == null || state.getProducts() == null || state.getProducts().size() == 0) {
            // 调用标准库加载接口
            ApiClient.getProductStandInfo(keyword, new UploadIntegralGoodsStandInfoCallback(this));
        } else {
            activity.myGoods = true;
            if (state.getProducts().size() == 1) {
                // 直接显示
                activity.setEditable(false);
                activity.nameInput.setText(state.getProducts().get(0).getGoodsTitle());
                activity.retailPriceInput.setText(state.getProducts().get(0).getRetailPrice() + "");
                activity.vipPriceInput.setText(state.getProducts().get(0).getVipPrice() + "");
                // goodsId stores the found product's id, whereas the standard lookup path sets it
                // to an empty string.
                activity.goodsId = state.getProducts().get(0).getId();
                // No empty add tile is put back after clearing, so only the product's own photos
                // are listed.
                activity.editBeans.clear();
                if (state.getProducts().get(0).getPhotoList() != null
                        && state.getProducts().get(0).getPhotoList().size() > 0) {
                    // Each photo map entry becomes one item: the key is kept as the upload id and
                    // the value as the photo path.
                    Iterator<String> iterator = state.getProducts().get(0).getPhotoList().keySet().iterator();
                    while (iterator.hasNext()) {
                        String id = iterator.next();
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPhotoPath(state.getProducts().get(0).getPhotoList().get(id));
                        EditBean item = new EditBean();
                        item.setPhotoInfo(photoInfo);
                        item.setUploadId(id);
                        activity.editBeans.add(item);
                    }
                }
                // Delete icons are hidden only on this path; every other path shows them.
                activity.editAdapter.setEditMode(true);
                activity.editAdapter.notifyDataSetChanged();
            } else {
                // 弹出商品选择
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = new ProductListDialog(activity, (ArrayList<ProductDtlBean>) state.getProducts(), keyword);
                    activity.loadingDialog.setSelectListener(activity);
                    activity.loadingDialog.setOnDismissListener(activity);
                    activity.loadingDialog.show();
                }
            }
        }
    }

    @Override
    public boolean onFailure(int status, String message) {
        DialogHelper.showMessageWithCallback("", message, "确定", false,
                new UploadIntegralGoodsNoticeCallback(this));
        return super.onFailure(status, message);
    }
}
