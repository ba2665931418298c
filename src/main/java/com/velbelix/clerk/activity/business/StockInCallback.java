/*
 * Handles the stock-in request. Success shows a fixed success message and reloads the unstocked
 * goods from an empty date with reset false, so the list is cleared before it is refilled. Failure
 * shows a fixed failure message instead of errorDesc.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.bean.normal.MeProductListBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class StockInCallback extends ApiCallback<MeProductListBean> {
    private final UnStockGoodsActivity activity;

    StockInCallback(UnStockGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MeProductListBean data, String errorDesc) {
        DialogHelper.showMessage("", "入库成功", "确定", true);
        activity.loadGoods("", false);
    }

    @Override
    public boolean onFailure(int status, String errorDesc) {
        DialogHelper.showMessage("", "入库失败", "确定", true);
        return super.onFailure(status, errorDesc);
    }
}
