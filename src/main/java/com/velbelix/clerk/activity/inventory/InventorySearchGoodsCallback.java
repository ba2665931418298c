/*
 * Appends a page of goods from a search to the activity's adapter and records the total that the
 * response reports.
 */
package com.velbelix.clerk.activity.inventory;

import com.velbelix.clerk.bean.normal.GoodListBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class InventorySearchGoodsCallback extends ApiCallback<GoodListBean> {

    final InventorySearchActivity activity;

    InventorySearchGoodsCallback(InventorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GoodListBean goodLists, String message) {
        // A null or empty list changes nothing and leaves count at its previous value.
        if (goodLists != null && goodLists.getList().size() != 0) {
            activity.count = goodLists.getTotal();
            activity.adapter.addProducts(goodLists.getList());
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onError(int code, String message) {
        // Stepping the page back on failure lets a later load-more retry the same page, and the
        // error message also appears in a dialog.
        if (activity.page > 1) activity.page--;
        DialogHelper.showMessage("", message, "确定", true);
        return super.onError(code, message);
    }

}
