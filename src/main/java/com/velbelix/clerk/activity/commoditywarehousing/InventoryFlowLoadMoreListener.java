/*
 * Loads the next page of stock flows. The creation date of the last loaded flow serves as the
 * paging cursor, kept in activity.secondarySpecId.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.InventStorageSalesFlowsBean;
import com.velbelix.clerk.view.NormalListView;

class InventoryFlowLoadMoreListener implements NormalListView.LoadMoreListener {
    final MyInventorydetailActivity activity;

    InventoryFlowLoadMoreListener(MyInventorydetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        int lasdIndex = activity.flows.size() - 1;
        InventStorageSalesFlowsBean lastFlow = activity.adapter.getFlow(lasdIndex);
        // A missing date, or a date equal to the cursor already used, means the last request
        // brought nothing new. Paging then stops with the no-more footer instead of sending the
        // same request again.
        if (lastFlow.getCreatedDate() == null || lastFlow.getCreatedDate().equals(activity.secondarySpecId)) {
            activity.footerText.setText(R.string.no_more_data);
        } else {
            activity.secondarySpecId = lastFlow.getCreatedDate();
            activity.loadFlows(activity.goodsSpecId, activity.secondarySpecId, true);
        }
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }
}
