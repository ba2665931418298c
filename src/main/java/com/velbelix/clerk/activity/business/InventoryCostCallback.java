/*
 * Handles the reply to an inventory cost page request for InventoryCostFragment, writing straight
 * into the fragment's list, footer and summary views. On success it appends the returned entries
 * to goodsList, sets the footer text from whether a full page came back and, for type 1, fills the
 * no-data layout or the total cost line. On failure it shows the message in a dialog and stops the
 * refresh spinner.
 */
package com.velbelix.clerk.activity.business;

import android.view.View;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.bean.normal.InventoryCoatBean;
import com.velbelix.clerk.view.DialogHelper;

class InventoryCostCallback extends ApiCallback<InventoryCoatBean> {

    final InventoryCostFragment fragment;
    final boolean refresh;
    final int type;
    final int pageSize;

    InventoryCostCallback(InventoryCostFragment fragment, boolean refresh, int type, int pageSize) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.type = type;
        this.pageSize = pageSize;
    }

    @Override
    public void onSuccess(InventoryCoatBean result, String message) {
        // With refresh false the earlier entries are dropped first, so this page replaces the list
        // rather than extending it.
        if (!refresh) fragment.goodsList.clear();
        fragment.refreshLayout.setRefreshing(false);

        if (result.getCostList() == null || result.getCostList().size() == 0) {
            if (type == 1) {
                fragment.llNoData.setVisibility(View.VISIBLE);
                fragment.llHasData.setVisibility(View.GONE);
            }
        } else {

            // The footer view is added only on the first non-empty reply; later replies only
            // change its text.
            if (fragment.lvCostList.getFooterViewsCount() == 0) {
                // A reply exactly pageSize long shows the load-more text: with pageSize 20, 20
                // entries show load more while 7 show no more data.
                if (result.getCostList().size() == pageSize) {
                    fragment.footText.setText("滑动加载更多...");
                    fragment.lvCostList.addFooterView(fragment.footView);
                } else {
                    fragment.footText.setText("没有更多数据了...");
                    fragment.lvCostList.addFooterView(fragment.footView);
                }
            } else {
                if (result.getCostList().size() == pageSize) {
                    fragment.footText.setText("滑动加载更多...");
                } else {
                    fragment.footText.setText("没有更多数据了...");
                }
            }
            if (type == 1) {
                if (result.getFlag().equals("1")) {
                    fragment.tvNotContainGoods.setVisibility(View.VISIBLE);
                    fragment.tvShowUnstorageGoods.setVisibility(View.VISIBLE);
                }
                fragment.tvInventoryCost.setText("￥" + result.getTotalCost() + "元");
            }

            fragment.goodsList.addAll(result.getCostList());
            fragment.adapter.setGoodsList(fragment.goodsList);
            fragment.lvCostList.setAdapter(fragment.adapter);
        }
    }

    @Override
    public boolean onFailure(int pReturnCode, String pErrorMsg) {
        // Only a request made with refresh set steps pageIndex back by one; otherwise pageIndex is
        // left unchanged.
        if (refresh) fragment.pageIndex--;

        DialogHelper.showMessage("", pErrorMsg, "确定", false);
        fragment.refreshLayout.setRefreshing(false);
        return super.onFailure(pReturnCode, pErrorMsg);
    }
}
