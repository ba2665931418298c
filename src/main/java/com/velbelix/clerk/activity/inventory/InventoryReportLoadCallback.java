/*
 * Applies a report page result to InventoryReportActivity, using the refreshing flag to tell an
 * appended page from a fresh load.
 */
package com.velbelix.clerk.activity.inventory;

import android.util.Log;
import android.view.View;

import com.velbelix.clerk.bean.normal.InventoryReportBean;
import com.velbelix.clerk.http.ApiCallback;

import java.util.List;

class InventoryReportLoadCallback extends ApiCallback<List<InventoryReportBean>> {

    final InventoryReportActivity activity;

    InventoryReportLoadCallback(InventoryReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<InventoryReportBean> reports, String message) {
        // A fresh load clears the activity's reports before new ones arrive, and a load-more keeps
        // them.
        if (!activity.refreshing) {
            activity.reports.clear();
        }
        activity.refreshLayout.setRefreshing(false);
        // A null or empty result leaves the empty image and the layout's visibility as they were.
        if (reports != null && reports.size() != 0) {
            Log.i("33333", "解析有结果" + reports);
            activity.emptyImage.setVisibility(View.GONE);
            activity.refreshLayout.setVisibility(View.VISIBLE);
            activity.adapter.addReports(reports);
            activity.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public boolean onError(int code, String message) {
        // Stepping the page back lets the next load-more request the same page again, and page 1
        // is kept as the floor.
        if (activity.page > 1) activity.page--;
        activity.refreshLayout.setRefreshing(false);
        return super.onError(code, message);
    }
}
