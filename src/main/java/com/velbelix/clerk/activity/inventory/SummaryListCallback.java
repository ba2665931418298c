/*
 * Applies a page of summary products to SummaryInventoryActivity and keeps a footer saying whether
 * more pages may follow; SummaryScrollListener uses the footer's presence to find the last
 * position.
 */
package com.velbelix.clerk.activity.inventory;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductInventoryListBean;
import com.velbelix.clerk.http.ApiCallback;

class SummaryListCallback extends ApiCallback<ProductInventoryListBean> {

    final SummaryInventoryActivity activity;

    SummaryListCallback(SummaryInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProductInventoryListBean result, String tip) {
        activity.refreshLayout.setRefreshing(false);
        // Rows are cleared only on a refresh, when refreshing is false.
        if (!activity.refreshing)
            activity.items.clear();
        if (result != null) {
            if (result.getList().size() != 0) {
                activity.adapter.addProducts(result.getList());
                activity.adapter.notifyDataSetChanged();

                if (activity.listView.getFooterViewsCount() == 0) {
                    // With a pageSize of 10, a reply of 6 rows gets the no-more footer and a reply
                    // of 10 the pull-for-more footer; a footer is added only when none is present.
                    if (result.getList().size() < activity.pageSize) {
                        activity.footerText.setText(activity.getString(R.string.no_more_action));
                        activity.listView.addFooterView(activity.footerView);

                    } else {
                        activity.footerText.setText(activity.getString(R.string.pull_add_more));
                        activity.listView.addFooterView(activity.footerView);

                    }
                }

            } else {
                activity.footerText.setText(activity.getString(R.string.no_more_action));
                activity.listView.addFooterView(activity.footerView);
                // After an empty page, null is also passed to setScrollStateEvent.
                activity.listView.setScrollStateEvent(null);
            }

        }

    }

    @Override
    public boolean onFailure(int code, String msg) {
        // Steps the page back after a failure so the same page is requested next time; page 1
        // stays as it is.
        if (activity.page > 1) activity.page--;
        activity.refreshLayout.setRefreshing(false);
        return super.onFailure(code, msg);
    }
}
