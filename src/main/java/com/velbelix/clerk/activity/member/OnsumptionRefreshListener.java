package com.velbelix.clerk.activity.member;

import android.support.v4.widget.SwipeRefreshLayout;

class OnsumptionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final OnsumptionOrRechargeActivity activity;

  OnsumptionRefreshListener(OnsumptionOrRechargeActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 and replaces the rows instead of appending.
        this.activity.page = 1;
        if (this.activity.recordType == 1) {
            // Whichever footer is attached is removed first: the empty view when the adapter has
            // no rows, otherwise the load-more footer. The list callbacks add a footer only when
            // none is attached, so removing it lets them add the right one again.
            if (this.activity.onsumptionAdapter.getData() == null || this.activity.onsumptionAdapter.getData().size() == 0) {
                this.activity.listView.removeFooterView(this.activity.emptyView);
            } else {
                this.activity.listView.removeFooterView(this.activity.footerView);
            }
            this.activity.loadOnsumptionRecords(this.activity.page, 3, false);
        } else {
            if (this.activity.rechargeAdapter.getData() == null || this.activity.rechargeAdapter.getData().size() == 0) {
                this.activity.listView.removeFooterView(this.activity.emptyView);
            } else {
                this.activity.listView.removeFooterView(this.activity.footerView);
            }
            this.activity.loadRechargeRecords(this.activity.page, 3, false);
        }
    }
}
