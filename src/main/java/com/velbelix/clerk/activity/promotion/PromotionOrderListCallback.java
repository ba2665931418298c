/*
 * Applies one reply of orders to PromotionDetailActivity's list. The list switches between
 * headView as an empty-state footer and footView as a paging footer. A refresh-false call starts
 * over: it removes headView2 and the current footer, then clears the orders. An empty keyword
 * rebuilds the header, footer and adapter; a non-empty keyword appends and notifies. Afterwards
 * pageNo holds the create time of the last order, or "" when there are none.
 */
package com.velbelix.clerk.activity.promotion;

import android.view.View;

import com.velbelix.clerk.bean.normal.PromotionOrder;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

import java.util.List;

class PromotionOrderListCallback extends ApiCallback<List<PromotionOrder>> {
    final PromotionDetailActivity activity;
    final boolean refresh;
    final String keyword;

    PromotionOrderListCallback(PromotionDetailActivity activity_, boolean refresh_, String keyword_) {
        this.activity = activity_;
        this.refresh = refresh_;
        this.keyword = keyword_;
    }

    @Override
    public void onSuccess(List<PromotionOrder> data, String requestId) {
        if (!this.refresh) {
            // Header and footer are removed before being added again below, so repeated fresh
            // loads do not stack duplicates.
            this.activity.orderList.removeHeaderView(this.activity.headView2);
            // The footer to remove is picked from the count before clearing: an empty list was
            // given headView as footer, a non-empty one footView.
            if (this.activity.orderAdapter.getCount() == 0) {
                this.activity.orderList
                        .removeFooterView(this.activity.headView);
            } else {
                this.activity.orderList
                        .removeFooterView(this.activity.footView);
            }
            this.activity.orders.clear();
        }
        this.activity.refreshLayout.setRefreshing(false);
        if (data == null || data.size() == 0) {
            if (this.keyword.equals("")) {
                // With no orders, headView stands in as the footer, the adapter is set on the
                // emptied list and the head message is hidden.
                this.activity.orderList.addHeaderView(this.activity.headView2);
                this.activity.orderList.addFooterView(this.activity.headView);
                this.activity.orderAdapter.setOrders(this.activity.orders);
                this.activity.orderList
                        .setAdapter(this.activity.orderAdapter);
                this.activity.headMessageText.setVisibility(View.GONE);
            } else {
                this.activity.footText.setText("没有更多数据了...");
            }
            // Any empty reply turns paging off; PromotionDetailRefreshListener attaches the
            // listener again on the next pull.
            this.activity.orderList.setScrollStateEvent(null);
        } else {
            if (this.keyword.equals("")) {
                this.activity.orderList.addHeaderView(this.activity.headView2);
                // Header and footer are added before setAdapter, so the ListView wraps them
                // together with the adapter.
                this.activity.orderList.addFooterView(this.activity.footView);
                this.activity.orders.addAll(data);
                this.activity.orderAdapter.setOrders(this.activity.orders);
                this.activity.orderList.setAdapter(this.activity.orderAdapter);
            } else {
                this.activity.orders.addAll(data);
                this.activity.orderAdapter.notifyDataSetChanged();
            }

            // Fewer than 8 orders ends paging: 3 orders show the no-more text and drop the scroll
            // listener, while 8 keep the load-more text.
            if (data.size() < 8) {
                this.activity.footText.setText("没有更多数据了...");
                this.activity.orderList.setScrollStateEvent(null);
            } else {
                this.activity.footText.setText("滑动加载更多...");
            }
        }
        if (this.activity.orderAdapter.getCount() != 0) {
            // For example, with 10 orders listed, pageNo becomes the create time of the order at
            // index 9.
            this.activity.pageNo = this.activity.orderAdapter.getOrders().get(this.activity.orderAdapter.getCount() - 1).getCreateTime();
        } else {
            this.activity.pageNo = "";
        }
    }

    @Override
    public boolean onError(int code, String requestId) {
        DialogHelper.showMessage("", requestId, "确定", false);
        this.activity.refreshLayout.setRefreshing(false);
        return super.onError(code, requestId);
    }
}
