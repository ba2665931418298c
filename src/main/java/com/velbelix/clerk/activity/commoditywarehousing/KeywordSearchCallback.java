/*
 * Turns a barcode lookup for a typed keyword into navigation. No match shows a toast naming the
 * keyword and clears the barcode field. Exactly one match opens that product's edit screen.
 * Several matches open a full-screen list, and ProductChoiceListener handles the choice. A failure
 * shows the server message and also clears the barcode field.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import com.velbelix.clerk.R;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.FullScreenProductListDialog;

import java.util.List;

/**
 * 搜索商品回调
 */
class KeywordSearchCallback extends ApiCallback<List<ProductDtlBean>> {
    final CommoditywarehousingSearchActivity activity;
    final String keyword;

    KeywordSearchCallback(CommoditywarehousingSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(List<ProductDtlBean> product, String msg) {
        // A null list is ignored without showing any message.
        if (product == null) return;
        if (product.size() == 0) {
            activity.showToast(keyword + activity.getString(R.string.not_find_goods));
            activity.productCodeInput.setText("");
        } else if (product.size() == 1) {
            ProductDtlBean p = product.get(0);
            Navigator.getInstance().openProductEdit(p.getGoodsId(), p.getBarCode());
        } else { // 多于1个
            activity.dialog = new FullScreenProductListDialog(activity, product);
            // The listener receives the same list the dialog shows, so a selected position maps
            // straight back to its product.
            activity.dialog.setItemListener(new ProductChoiceListener(this, product));
            activity.dialog.show();
        }
    }

    @Override
    public boolean onFailure(int code, String msg) {
        DialogHelper.showMessage("", msg, activity.getString(R.string.confirm), true);
        activity.productCodeInput.setText("");
        return super.onFailure(code, msg);
    }
}
