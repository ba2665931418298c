/*
 * Applies a product page to CommoditywarehousingActivity. It clears the list first when
 * loadingMore is false and stops the refresh spinner. For a non-empty page it then hides the empty
 * placeholder, shows the list, updates totalCount and appends the rows.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.view.View;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.bean.normal.MeProductListBean;

/**
 * 加载商品列表回调类
 */
class ProductListLoadCallback extends ApiCallback<MeProductListBean> {
    final CommoditywarehousingActivity activity;

    ProductListLoadCallback(CommoditywarehousingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MeProductListBean bean, String msg) {
        if (!activity.loadingMore) activity.products.clear();
        activity.refreshLayout.setRefreshing(false);
        if (bean.getList() != null && bean.getList().size() != 0) {
            activity.emptyView.setVisibility(View.GONE);
            activity.totalCount = bean.getTotal();
            activity.refreshLayout.setVisibility(View.VISIBLE);
            activity.adapter.addItems(bean.getList());
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onFailure(int code, String msg) {
        activity.refreshLayout.setRefreshing(false);
        // Undoes the increment made before the request, so page keeps pointing at the last page
        // that loaded and never drops below 1.
        if (activity.page > 1) activity.page--;
        return super.onFailure(code, msg);
    }
}
