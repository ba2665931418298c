package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.view.NormalListView;

class OnsumptionLoadMoreListener implements NormalListView.LoadMoreListener {
  final OnsumptionOrRechargeActivity activity;

  OnsumptionLoadMoreListener(OnsumptionOrRechargeActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onLoadMore() {
        System.out.println("我需要的----------" + this.activity.refreshLayout.a());
        // The next page is loaded only while refreshLayout.a() returns false. The page counter
        // moves forward before the request, and the list callbacks step it back when that page
        // comes back empty. recordType 1 means consumption records; any other value means
        // recharge.
        if (!this.activity.refreshLayout.a()) {
            this.activity.page++;
            if (this.activity.recordType == 1) {
                this.activity.loadOnsumptionRecords(this.activity.page, 3, true);
            } else {
                this.activity.loadRechargeRecords(this.activity.page, 3, true);
            }
        }
    }

    @Override
    public void onPullDown() {
    }

    @Override
    public void onPullUp() {
    }
}
