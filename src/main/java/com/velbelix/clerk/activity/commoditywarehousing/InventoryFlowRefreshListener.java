/*
 * On pull-to-refresh, empties the loaded flows and clears the paging cursor. It then reloads the
 * first page with the append flag false.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.support.v4.widget.SwipeRefreshLayout;

class InventoryFlowRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyInventorydetailActivity activity;

    InventoryFlowRefreshListener(MyInventorydetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.flows.clear();
        activity.secondarySpecId = null;
        activity.loadFlows(activity.goodsSpecId, activity.secondarySpecId, false);
    }
}
