/*
 * Applies one page of a name search to CommoditywarehousingSearchActivity. A non-empty page
 * updates totalCount and appends its rows to the adapter, while a failure undoes the page
 * increment and shows the server message in a dialog.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import com.velbelix.clerk.R;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.bean.normal.GoodListBean;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 按名称分页搜索商品的回调
 */
class GoodListCallback extends ApiCallback<GoodListBean> {
    final CommoditywarehousingSearchActivity activity;

    GoodListCallback(CommoditywarehousingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GoodListBean bean, String msg) {
        // A null bean or an empty page leaves both the list and totalCount unchanged.
        if (bean == null || bean.getList().size() == 0) return;
        activity.totalCount = bean.getTotal();
        activity.adapter.addItems(bean.getList());
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onFailure(int code, String msg) {
        // page never drops below 1, so after a failed first page the next request is still page 1.
        if (activity.page > 1) activity.page--;
        DialogHelper.showMessage("", msg, activity.getString(R.string.confirm), true);
        return super.onFailure(code, msg);
    }
}
