/*
 * Fills CommoditywarehousingSearchActivity with the products returned by a barcode query and sets
 * totalCount to their number. On failure it shows the server message in a dialog.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import com.velbelix.clerk.R;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.view.DialogHelper;

import java.util.List;

/**
 * 按条形码搜索商品的回调
 */
class ProductSearchCallback extends ApiCallback<List<ProductDtlBean>> {
    final CommoditywarehousingSearchActivity activity;

    ProductSearchCallback(CommoditywarehousingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ProductDtlBean> list, String msg) {
        // Rows are appended to whatever the adapter already holds.
        activity.totalCount = list.size();
        activity.adapter.addItems(list);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onFailure(int code, String msg) {
        DialogHelper.showMessage("", msg, activity.getString(R.string.confirm), true);
        return super.onFailure(code, msg);
    }
}
