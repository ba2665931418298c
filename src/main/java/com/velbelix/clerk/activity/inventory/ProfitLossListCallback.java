/*
 * Applies a page of profit and loss records to ProfitLossDetailActivity and keeps a footer that
 * tells whether more pages may follow; ProfitLossScrollListener checks for that footer to decide
 * which position counts as last.
 */
package com.velbelix.clerk.activity.inventory;

import android.util.Log;
import android.view.View;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductInventoryListBean;
import com.velbelix.clerk.http.ApiCallback;

class ProfitLossListCallback extends ApiCallback<ProductInventoryListBean> {

    final ProfitLossDetailActivity activity;

    ProfitLossListCallback(ProfitLossDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProductInventoryListBean result, String tip) {
        activity.refreshLayout.setRefreshing(false);
        // Rows are cleared only on a refresh, when refreshing is false.
        if (!activity.refreshing)
            activity.items.clear();
        if (result != null) {
            //空布局去掉
            activity.emptyLayout.setVisibility(View.GONE);

            Log.i("4444", "you su ,a"+result.getList().size());
            if (result.getList().size() != 0) {
                activity.adapter.addProducts(result.getList());
                activity.adapter.notifyDataSetChanged();
                if (activity.listView.getFooterViewsCount() == 0) {

                    // A page shorter than 10 rows is taken as the last page; for example, 7 rows
                    // shows the no-more text, while exactly 10 shows the pull-for-more text.
                    if (result.getList().size() < 10) {
                        activity.footerText.setText(activity.getString(R.string.no_more_action));

                    } else {
                        activity.footerText.setText(activity.getString(R.string.pull_add_more));

                    }
                    activity.listView.addFooterView(activity.footerView);//有footview
                }
            } else {
                // An empty page gets the no-more footer.
                activity.footerText.setText(activity.getString(R.string.no_more_action));
                activity.listView.addFooterView(activity.footerView);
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
