/*
 * Handles replies to InventoryActivity's product list request, replacing or appending rows
 * according to the activity's refreshing flag, and undoes the page step when a request fails.
 */
package com.velbelix.clerk.activity.inventory;

import android.util.Log;
import android.view.View;

import com.velbelix.clerk.bean.normal.MeProductListBean;
import com.velbelix.clerk.http.ApiCallback;

class InventoryListCallback extends ApiCallback<MeProductListBean> {

    final InventoryActivity activity;

    InventoryListCallback(InventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MeProductListBean result, String tip) {
        // With refreshing false, as after a reload from page 1, the old rows are dropped before
        // the new page is added.
        if (!activity.refreshing)
            activity.products.clear();
        activity.refreshLayout.setRefreshing(false);
        //刷新完成之后要设置false，否则转圈圈不消失
        if (result.getList() != null && result.getList().size() != 0) {
            Log.i("33333", "解析有结果" + result);
            activity.emptyImage.setVisibility(View.GONE);
            activity.refreshLayout.setVisibility(View.VISIBLE);
            activity.total = result.getTotal();
            activity.adapter.addProducts(result.getList());
            activity.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public boolean onFailure(int code, String msg) {
        // Steps the page back so the failed page is requested again; page 1 is never lowered.
        if (activity.page > 1) activity.page--;
        activity.refreshLayout.setRefreshing(false);
        return super.onFailure(code, msg);
    }
}
