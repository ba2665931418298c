/*
 * Handles pull-to-refresh on OnsumptionOrRechargeActivity. It resets currentPage to 1, removes the
 * footer left by the last load, and reloads page 1 with a page size of 3 in replace mode. The page
 * is of consumption records when type is 1 and of recharge records otherwise.
 */
package com.velbelix.clerk.activity.member;

import android.support.v4.widget.SwipeRefreshLayout;

class OnsumptionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final OnsumptionOrRechargeActivity activity;

  OnsumptionRefreshListener(OnsumptionOrRechargeActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onRefresh() {
        this.activity.currentPage = 1;
        if (this.activity.type == 1) {
            // An empty adapter means the last load added the image footer; otherwise it added the
            // text footer. Removing it matters because the list callbacks add the text footer only
            // when no footer is present.
            if (this.activity.onsumptionAdapter.getOrders() == null || this.activity.onsumptionAdapter.getOrders().size() == 0) {
                this.activity.listView.removeFooterView(this.activity.imageFooterView);
            } else {
                this.activity.listView.removeFooterView(this.activity.footerView);
            }
            this.activity.loadOnsumption(this.activity.currentPage, 3, false);
        } else {
            if (this.activity.rechargeAdapter.getRecords() == null || this.activity.rechargeAdapter.getRecords().size() == 0) {
                this.activity.listView.removeFooterView(this.activity.imageFooterView);
            } else {
                this.activity.listView.removeFooterView(this.activity.footerView);
            }
            this.activity.loadRechargeRecords(this.activity.currentPage, 3, false);
        }
    }
}
