package com.velbelix.clerk.activity.inventory;

import android.util.Log;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductInventoryBean;
import com.velbelix.clerk.view.NormalListView;

class InventoryDetailLoadMoreListener implements NormalListView.LoadMoreListener {
    final InventoryDetailActivity activity;

    InventoryDetailLoadMoreListener(InventoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        Log.i("333", "daodile");
        // Needs at least one loaded item. The last row's created date becomes the cursor for the
        // next batch.
        ProductInventoryBean item = activity.adapter.getProduct(activity.items.size() - 1);
        // A cursor equal to the previous one means no progress, so the footer shows the end text.
        // A load still follows unless the row has no created date.
        if (item.getCreatedDate() == null || item.getCreatedDate().equals(activity.date)) {
            activity.footerText.setText(activity.getString(R.string.no_more_action));
        }
        if (item.getCreatedDate() == null) {
            return;
        }
        activity.date = item.getCreatedDate();
        activity.loadDetails();
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }
}
