/*
 * Handles one page of a goods search. Results are appended to the shared list, and the footer
 * shows whether more pages remain. The page counter is the static ChooseGoodsActivity.pageIndex,
 * which this callback steps back by one when a later page is empty or the request fails.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.bean.normal.GoodListBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class GoodsPageCallback extends ApiCallback<GoodListBean> {
    final ChooseGoodsActivity activity;

    GoodsPageCallback(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GoodListBean content, String message) {
        if (content.getList() == null || content.getList().size() == 0) {
            // An empty first page means no matches; an empty later page means the list is
            // exhausted.
            if (ChooseGoodsActivity.pageIndex == 1) {
                DialogHelper.showMessage("", "搜索无结果", "确定", false);
            } else {
                ChooseGoodsActivity.pageIndex--;
                activity.footerText.setText("没有更多数据了...");
            }
            return;
        }
        activity.searchResultLayout.setVisibility(View.VISIBLE);
        activity.chooseGoodsLayout.setVisibility(View.GONE);
        // addAll appends, so results from earlier pages stay in the list.
        activity.searchResults.addAll(content.getList());
        activity.searchGoodsAdapter.notifyDataSetChanged();
        activity.getTitleBar().setRightText("确定");
        activity.getTitleBar().setRightClickListener(new ClearCartClickListener(this));

        // The footer view is added only once, on the first page with results; later pages only
        // change its text.
        if (activity.searchGoodsList.getFooterViewsCount() == 0) {
            // A page shorter than pageSize is treated as the last one; for example, pageSize 20
            // and 7 items show the no-more text. A full final page still shows load-more until an
            // empty page arrives.
            if (content.getList().size() < ChooseGoodsActivity.pageSize) {
                activity.footerText.setText("没有更多数据了...");
                activity.searchGoodsList.addFooterView(activity.footView);
            } else {
                activity.footerText.setText("滑动加载更多...");
                activity.searchGoodsList.addFooterView(activity.footView);
            }
        } else {
            if (content.getList().size() < ChooseGoodsActivity.pageSize) {
                activity.footerText.setText("没有更多数据了...");
            } else {
                activity.footerText.setText("滑动加载更多...");
            }
        }
    }

    @Override
    public boolean onError(int code, String message) {
        // Page 1 is never decremented, so pageIndex stays at least 1 after a failure.
        if (ChooseGoodsActivity.pageIndex > 1) ChooseGoodsActivity.pageIndex--;
        DialogHelper.showMessage("", message, "确定", true);
        return super.onError(code, message);
    }
}
