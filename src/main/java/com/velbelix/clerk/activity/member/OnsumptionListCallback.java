/*
 * Applies one page of consumption records to OnsumptionOrRechargeActivity. A non-append load
 * clears the shared orders list first; the page's rows are then added and handed to the adapter.
 * The footer shows either the empty-image view or a text footer reading "no more data" or "load
 * more", depending on whether the page came back shorter than pageSize. On an error during
 * load-more, or on an empty later page, currentPage is stepped back to undo the increment made
 * before the request.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.bean.normal.OnsumptionBean;
import com.velbelix.clerk.http.ApiCallback;

class OnsumptionListCallback extends ApiCallback<OnsumptionBean> {
  final OnsumptionOrRechargeActivity activity;
    /**
     * False for a pull-to-refresh from page 1 and true for load-more, as the refresh and load-more
     * listeners pass them.
     */
    final boolean append;
  final int page;
    final int pageSize;

  OnsumptionListCallback( OnsumptionOrRechargeActivity activity, boolean append, int page, int pageSize) {
    this.activity = activity;
    this.append = append;
    this.page = page;
    this.pageSize = pageSize;
  }

    @Override
    public void onSuccess(OnsumptionBean result, String msg) {
        if (!this.append) {
            this.activity.orders.clear();
        }
        // The spinner stops before the empty check, so both early returns below still end it.
        this.activity.refreshLayout.setRefreshing(false);
        if (result.getList() == null || result.getList().size() == 0) {
            // An empty page 1 shows the empty view. Any other empty page steps the counter back,
            // so the next load-more asks for the same page again.
            if (this.page == 1) {
                this.activity.listView.addFooterView(this.activity.imageFooterView);
                return;
            }
            this.activity.currentPage--;
            this.activity.footerText.setText("没有更多数据了...");
            return;
        }
        this.activity.orders.addAll(result.getList());
        this.activity.onsumptionAdapter.setOrders(this.activity.orders);
        this.activity.onsumptionAdapter.notifyDataSetChanged();
        // The text footer is added only when no footer is present yet; later pages just change its
        // text. Example: with pageSize 3, a page of 2 rows shows "no more data" and a page of 3
        // shows "load more".
        if (this.activity.listView.getFooterViewsCount() == 0) {
            if (result.getList().size() < this.pageSize) {
                this.activity.footerText.setText("没有更多数据了...");
                this.activity.listView.addFooterView(this.activity.footerView);
            } else {
                this.activity.footerText.setText("滑动加载更多...");
                this.activity.listView.addFooterView(this.activity.footerView);
            }
        } else if (result.getList().size() < this.pageSize) {
            this.activity.footerText.setText("没有更多数据了...");
        } else {
            this.activity.footerText.setText("滑动加载更多...");
        }
    }

    @Override
    public boolean onError(int code, String msg) {
        this.activity.refreshLayout.setRefreshing(false);
        // Only load-more raised currentPage, so only that case undoes it; a refresh had already
        // set it to 1.
        if (this.append) {
            this.activity.currentPage--;
        }
        return super.onError(code, msg);
    }
}
