/*
 * Handles the result of a stock flow request for the inventory detail screen. It stops the refresh
 * spinner, then either shows the empty view or appends the rows to the adapter and sets the list
 * footer. A page counts as full at 5 rows: a full page shows the slide-for-more footer and a
 * shorter one shows no more data. A footer is added only while the list has none, so repeated
 * pages never stack footers.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.view.View;

import com.velbelix.clerk.R;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.bean.normal.InventStorageSalesFlowsBean;

import java.util.List;

class InventoryFlowCallback extends ApiCallback<List<InventStorageSalesFlowsBean>> {
    final MyInventorydetailActivity activity;
    final String keyword;

    InventoryFlowCallback(MyInventorydetailActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(List<InventStorageSalesFlowsBean> data, String msg) {
        activity.refreshLayout.setRefreshing(false);
        // The empty view shows only when nothing came back and no keyword was set; with a keyword,
        // an empty result still goes to the list with the no-more footer.
        if (data.size() == 0 && keyword == null) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.INVISIBLE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            if (data.size() < 5 && keyword == null) {
                activity.emptyView.setVisibility(View.GONE);
                if (activity.listView.getFooterViewsCount() == 0) {
                    activity.listView.addFooterView(activity.footerView);
                }
                activity.footerText.setText(R.string.no_more_data);
            }
            if (data.size() < 5 && keyword != null) {
                activity.emptyView.setVisibility(View.GONE);
                if (activity.listView.getFooterViewsCount() == 0) {
                    activity.listView.addFooterView(activity.footerView);
                }
                activity.footerText.setText(R.string.no_more_data);
            }
            // For example, 3 rows gives "no more data" and 5 rows gives "slide more data".
            if (data.size() == 5) {
                if (activity.listView.getFooterViewsCount() == 0) {
                    activity.listView.addFooterView(activity.footerView);
                }
                activity.footerText.setText(R.string.slide_more_data);
            }

            activity.adapter.appendFlows(data);
            activity.adapter.notifyDataSetChanged();

        }
    }

    @Override
    public boolean onFailure(int errorCode, String msg) {
        // The spinner is stopped on failure too, and the base class still handles the error.
        activity.refreshLayout.setRefreshing(false);
        return super.onFailure(errorCode, msg);
    }
}
