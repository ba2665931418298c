package com.velbelix.clerk.activity.product;

import com.velbelix.clerk.view.HeaderAndFooterGridView;

/**
 * Loads the next page of the shop's goods when the grid comes to rest on its last row.
 */
class MyProductLoadMoreListener implements HeaderAndFooterGridView.OnLoadMoreListener {
    private final SearchProductActivity activity;

    MyProductLoadMoreListener(SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Stops once every product counted by the server is shown. ProductListCallback steps the
        // page back when a later page comes back empty.
        if (activity.myProductList.size() < activity.myProductTotal) {
            activity.myProductPage++;
            activity.loadMyProducts();
        }
    }

    @Override
    public void onScrollUp() {
    }

    @Override
    public void onScrollDown() {
    }

    @Override
    public void onScrollStop() {
    }
}
