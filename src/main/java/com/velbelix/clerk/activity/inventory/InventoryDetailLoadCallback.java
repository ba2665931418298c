/*
 * Handles a stock-detail page result for InventoryDetailActivity by stopping the refresh spinner
 * and, for a non-null list, appending the rows to the adapter. The batch size sets the footer:
 * five rows count as a full page, so the footer invites a pull for more, and fewer than five mark
 * the end. When the activity's date is null, a short batch also disables the list.
 */
package com.velbelix.clerk.activity.inventory;

import android.view.View;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductInventoryBean;
import com.velbelix.clerk.http.ApiCallback;

import java.util.List;

class InventoryDetailLoadCallback extends ApiCallback<List<ProductInventoryBean>> {

    final InventoryDetailActivity activity;

    InventoryDetailLoadCallback(InventoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(int code, String message) {
        activity.refreshLayout.setRefreshing(false);
        return super.onError(code, message);
    }

    @Override
    public void onSuccess(List<ProductInventoryBean> details, String message) {
        activity.refreshLayout.setRefreshing(false);
        // A null list shows the empty image instead of the list, while an empty non-null list
        // takes the else branch and counts as fewer than five rows.
        if (details == null) {
            activity.emptyImage.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else {
            activity.listView.setVisibility(View.VISIBLE);

            if (details.size() < 5 && activity.date == null) {
                activity.emptyImage.setVisibility(View.GONE);
                activity.listView.addFooterView(activity.footerView);
                activity.footerText.setText(activity.getString(R.string.no_more_action));
                activity.listView.setEnabled(false);
            }
            // Removing the footer before adding it keeps one copy when loads repeat.
            if (details.size() < 5 && activity.date != null) {
                activity.emptyImage.setVisibility(View.GONE);
                activity.listView.removeFooterView(activity.footerView);
                activity.listView.addFooterView(activity.footerView);
                activity.footerText.setText(activity.getString(R.string.no_more_action));
            }
            // A batch larger than five matches none of these cases, so the footer stays as it was.
            if (details.size() == 5) {
                activity.emptyImage.setVisibility(View.GONE);
                activity.listView.removeFooterView(activity.footerView);
                activity.listView.addFooterView(activity.footerView);
                activity.footerText.setText(activity.getString(R.string.pull_add_more));
            }
            // Rows are appended, not replaced, so earlier pages stay on screen.
            activity.adapter.addProducts(details);
            activity.adapter.notifyDataSetChanged();
        }
    }

}
