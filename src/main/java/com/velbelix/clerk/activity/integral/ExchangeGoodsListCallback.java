/*
 * Handles one page of the exchange goods grid in IntegralExchangeActivity by appending items to
 * the activity's shared goodsList and keeping one footer view under the grid. A full page of 6
 * items sets the footer to the load-more text, and a shorter page sets it to the no-more-data
 * text. An empty first page adds the integral_foot_view footer and sets footerShown, and the next
 * non-empty page swaps that view back for the normal text footer. On error the activity's page
 * counter is stepped back so the same page is requested again.
 */
package com.velbelix.clerk.activity.integral;

import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.IntegralExchangeGoodsBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class ExchangeGoodsListCallback extends ApiCallback<IntegralExchangeGoodsBean> {
    final IntegralExchangeActivity activity;
    final boolean refresh;
    final int page;

    ExchangeGoodsListCallback(IntegralExchangeActivity activity, boolean refresh, int page) {
        this.activity = activity;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public void onSuccess(IntegralExchangeGoodsBean bean, String msg) {
        // The list is cleared when refresh is false, so such a call replaces the shown goods
        // instead of appending to them.
        if (!refresh) {
            activity.goodsList.clear();
        }
        // The refresh spinner is stopped on every success, whether the page is empty or not.
        activity.refreshLayout.setRefreshing(false);
        if (bean.getList() != null && bean.getList().size() != 0) {
            // With no footer in the grid yet, the text footer is inflated once and footerText is
            // kept so later pages only change its text.
            if (activity.goodsGrid.getFooterViewCount() == 0) {
                activity.headerFootView = activity.getLayoutInflater().inflate(R.layout.footview, null);
                activity.footerText = (TextView) activity.headerFootView.findViewById(R.id.footer_text);
                // Example: 6 items means the page was full and another page may follow, so the
                // load-more text is shown; 4 items means this was the last page.
                if (bean.getList().size() == 6) {
                    activity.footerText.setText("滑动加载更多...");
                    activity.goodsGrid.addFooterView(activity.headerFootView);
                } else {
                    activity.footerText.setText("没有更多数据了...");
                    activity.goodsGrid.addFooterView(activity.headerFootView);
                }
            } else if (activity.footerShown) {
                activity.goodsGrid.removeFooterView(activity.integralFootView);
                activity.footerShown = false;
                activity.headerFootView = activity.getLayoutInflater().inflate(R.layout.footview, null);
                activity.footerText = (TextView) activity.headerFootView.findViewById(R.id.footer_text);
                if (bean.getList().size() == 6) {
                    activity.footerText.setText("滑动加载更多...");
                    activity.goodsGrid.addFooterView(activity.headerFootView);
                } else {
                    activity.footerText.setText("没有更多数据了...");
                    activity.goodsGrid.addFooterView(activity.headerFootView);
                }
            } else {
                // A text footer already exists, so only its text is updated.
                if (bean.getList().size() == 6) {
                    activity.footerText.setText("滑动加载更多...");
                } else {
                    activity.footerText.setText("没有更多数据了...");
                }
            }
            activity.goodsList.addAll(bean.getList());
            activity.goodsAdapter.setGoods(activity.goodsList);
            activity.goodsAdapter.notifyDataSetChanged();
        } else {
            // An empty first page means there are no goods at all, so the empty-state footer is
            // shown instead of the text footer.
            if (page == 1) {
                activity.footerShown = true;
                activity.integralFootView = activity.getLayoutInflater().inflate(R.layout.integral_foot_view, null);
                activity.goodsGrid.addFooterView(activity.integralFootView);
            } else {
                // An empty later page steps page back by one and marks the end of the list.
                activity.page--;
                activity.footerText.setText("没有更多数据了...");
            }
        }
    }

    @Override
    public boolean onError(int msgCode, String msg) {
        // Example: a failed load of page 3 drops page to 2, so the next scroll asks for page 3
        // again; page 1 is never lowered.
        if (activity.page > 1) activity.page--;
        DialogHelper.showMessage("", msg, "确定", false);
        activity.refreshLayout.setRefreshing(false);
        return super.onError(msgCode, msg);
    }
}
