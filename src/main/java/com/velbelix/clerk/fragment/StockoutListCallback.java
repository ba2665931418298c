/*
 * Applies a stock-out warning reply to InventoryStockoutFragment. It stops the refresh indicator
 * and swaps in the empty view for an empty list. For each non-null reply it rebuilds the list,
 * creating a new adapter over the fragment's items and setting it on the list.
 */
package com.velbelix.clerk.fragment;

import android.view.View;

import com.velbelix.clerk.adapter.InventoryStockoutWarningAdapter;
import com.velbelix.clerk.bean.normal.InventoryStockoutWarningBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;

import java.util.List;

class StockoutListCallback extends ApiCallback<List<InventoryStockoutWarningBean>> {
    final InventoryStockoutFragment fragment;

    StockoutListCallback(InventoryStockoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<InventoryStockoutWarningBean> warningBeans, String msg) {
        fragment.refreshLayout.setRefreshing(false);
        //没有数据时显示空视图
        if (warningBeans != null && warningBeans.size() == 0) {
            fragment.listView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
        if (warningBeans != null) {
            //加载完成
            if (StringUtils.isEmpty(msg))
                fragment.items.clear();
            fragment.items.addAll(warningBeans);
            // A fresh adapter is set each time, which also covers the first reply, when adapter is
            // still null.
            fragment.adapter = new InventoryStockoutWarningAdapter(fragment.getContext(), fragment.items);
            fragment.listView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onFailure(int errorNo, String strMsg) {
        fragment.refreshLayout.setRefreshing(false);
        return super.onFailure(errorNo, strMsg);
    }
}
