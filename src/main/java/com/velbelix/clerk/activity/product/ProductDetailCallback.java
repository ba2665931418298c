/*
 * Fills the edit screen from a loaded product: title, VIP price, retail price, barcode, then one
 * grid cell per photo entry. Each entry's key becomes the cell's upload id, and its URL becomes
 * the PhotoInfo path. That way loaded photos take the same form as uploaded ones in photoList. A
 * failure shows the server message in a dialog.
 */
package com.velbelix.clerk.activity.product;

import com.velbelix.clerk.bean.normal.EditBean;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

import java.util.Map;

/**
 * 商品详情回调
 */
class ProductDetailCallback extends ApiCallback<ProductDtlBean> {
    private final ProductEditActivity activity;

    ProductDetailCallback(ProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProductDtlBean data, String message) {
        activity.titleEdit.setText(data.getGoodsTitle());
        activity.vipPriceEdit.setText(String.valueOf(data.getVipPrice()));
        activity.retailPriceEdit.setText(String.valueOf(data.getRetailPrice()));
        activity.barCodeEdit.setText(data.getBarCode());
        if (data.getPhotoList() != null) {
            // Entries are added after any cells already in photoList, in the map's iteration
            // order. The adapter is reset and refreshed once per entry.
            for (Map.Entry<String, String> pa : data.getPhotoList().entrySet()) {
                String key = pa.getKey();
                String url = pa.getValue();
                EditBean bean = new EditBean();
                bean.setUploadId(key);
                cn.finalteam.galleryfinal.model.PhotoInfo photo = new cn.finalteam.galleryfinal.model.PhotoInfo();
                photo.setPhotoPath(url);
                bean.setPhotoInfo(photo);
                activity.photoList.add(bean);
                activity.photoAdapter.setItems(activity.photoList);
                activity.photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onFailure(int code, String info) {
        DialogHelper.showMessage("",info,"确定",false);
        return super.onFailure(code, info);
    }
}
