/*
 * Appends a page of integral goods to the grid of IntegralGoodsActivity, where 20 items count as a
 * full page. It adds one text footer on the first non-empty page and afterwards only rewrites its
 * text, stores the server's total in loadedPages, and switches from the search list back to the
 * grid. Empty and failed pages roll currentPage back so that page can be requested again.
 */
package com.velbelix.clerk.activity.integral;

import android.view.View;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.IntegralListGoodsBean;
import com.velbelix.clerk.http.ApiCallback;

class GoodsPagingCallback extends ApiCallback<IntegralListGoodsBean> {
    final IntegralGoodsActivity activity;

    GoodsPagingCallback(IntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IntegralListGoodsBean bean, String msg) {
        if (bean.getList() != null && bean.getList().size() != 0) {
            if (activity.gridView.getFooterViewCount() == 0) {
                activity.footView = activity.getLayoutInflater().inflate(R.layout.footview, null);
                activity.footerText = (TextView) activity.footView.findViewById(R.id.footer_text);
                // Example: 20 items shows the load-more text, while 13 items shows the
                // no-more-data text.
                if (bean.getList().size() == 20) {
                    activity.footerText.setText("滑动加载更多...");
                    activity.gridView.addFooterView(activity.footView);
                } else {
                    activity.footerText.setText("没有更多数据了...");
                    activity.gridView.addFooterView(activity.footView);
                }
            } else {
                if (bean.getList().size() == 20) {
                    activity.footerText.setText("滑动加载更多...");
                } else {
                    activity.footerText.setText("没有更多数据了...");
                }
            }

            // Only a null total is skipped; parseInt throws on a total that is not a number.
            if (bean.getTotal() != null) {
                activity.loadedPages = Integer.parseInt(bean.getTotal());
            }
            activity.gridView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
            activity.goodsList.addAll(bean.getList());
            activity.gridAdapter.notifyDataSetChanged();
        } else {
            // An empty first page leaves nothing to show, so the grid is hidden.
            if (activity.currentPage == 1) {
                activity.gridView.setVisibility(View.GONE);
            } else {
                activity.currentPage--;
                activity.footerText.setText("没有更多数据了...");
            }
        }
    }

    @Override
    public boolean onError(int msgCode, String msg) {
        // Only pages above 1 are rolled back, so currentPage stays at least 1.
        if (activity.currentPage > 1) activity.currentPage--;
        activity.showError(msg);
        return super.onError(msgCode, msg);
    }
}
