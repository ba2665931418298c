/*
 * Shows the result of a lookup by code: a null list shows a not-found dialog and empties the code
 * field, while any other list, even an empty one, replaces the grid with the list and is appended
 * to searchResults. Errors get only the base ApiCallback handling.
 */
package com.velbelix.clerk.activity.integral;

import android.view.View;

import com.velbelix.clerk.bean.normal.IntegralListGoodsBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class SearchResultCallback extends ApiCallback<IntegralListGoodsBean> {
    final IntegralGoodsActivity activity;

    SearchResultCallback(IntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IntegralListGoodsBean bean, String msg) {
        if (bean.getList() == null) {
            DialogHelper.showMessage("", "没有找到对应的商品", "确定", false);
            activity.codeInput.setText("");
        } else {
            activity.listView.setVisibility(View.VISIBLE);
            activity.gridView.setVisibility(View.GONE);
            activity.searchResults.addAll(bean.getList());
            activity.goodsAdapter.notifyDataSetChanged();
        }
    }
}
