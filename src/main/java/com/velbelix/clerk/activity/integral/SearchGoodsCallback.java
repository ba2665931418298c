/*
 * Takes one page of keyword search results for IntegralGoodsActivity: an empty first page shows a
 * not-found dialog, and otherwise the results are appended to searchResults and the list replaces
 * the grid. The parsed total is stored in pendingPosition, which SearchLoadMoreListener compares
 * against the adapter count.
 */
package com.velbelix.clerk.activity.integral;

import android.view.View;

import com.velbelix.clerk.bean.normal.IntegralListGoodsBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class SearchGoodsCallback extends ApiCallback<IntegralListGoodsBean> {
    final IntegralGoodsActivity activity;

    SearchGoodsCallback(IntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IntegralListGoodsBean bean, String msg) {
        if ((bean.getList() == null || bean.getList().size() == 0) && activity.searchPage == 1) {
            DialogHelper.showMessage("", "对不起,没找到相应的商品", "确定", true);
        } else {
            try {
                // If the total is null or not a number, the exception is swallowed and
                // pendingPosition keeps its previous value.
                activity.pendingPosition = Integer.parseInt(bean.getTotal());
            } catch (Exception e) {
            }
            activity.listView.setVisibility(View.VISIBLE);
            activity.gridView.setVisibility(View.GONE);
            if (bean.getList() != null) {
                activity.searchResults.addAll(bean.getList());
            }
            activity.goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onError(int msgCode, String msg) {
        // Rolls back the page that SearchLoadMoreListener raised, never going below 1.
        if (activity.searchPage > 1) activity.searchPage--;
        activity.showError(msg);
        return super.onError(msgCode, msg);
    }
}
