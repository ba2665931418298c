package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.view.NormalListView;

class OnsumptionLoadMoreListener implements NormalListView.LoadMoreListener {
  final OnsumptionOrRechargeActivity activity;

  OnsumptionLoadMoreListener(OnsumptionOrRechargeActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onLoadMore() {
        System.out.println("我需要的----------" + this.activity.refreshLayout.isRefreshing());
        // The next page is loaded only while refreshLayout.isRefreshing() returns false. The page counter
        // moves forward before the request, and the list callbacks step it back when that page
        // comes back empty. type 1 means consumption records; any other value means
        // recharge.
        if (!this.activity.refreshLayout.isRefreshing()) {
            this.activity.currentPage++;
            if (this.activity.type == 1) {
                this.activity.loadOnsumption(this.activity.currentPage, 3, true);
            } else {
                this.activity.loadRechargeRecords(this.activity.currentPage, 3, true);
            }
        }
    }

    @Override
    public void onScrollUp() {
    }

    @Override
    public void onScrollDown() {
    }
}
