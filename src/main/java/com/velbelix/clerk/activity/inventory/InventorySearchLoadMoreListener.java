package com.velbelix.clerk.activity.inventory;

import com.velbelix.clerk.view.NormalListView;

class InventorySearchLoadMoreListener implements NormalListView.LoadMoreListener {

    final InventorySearchActivity activity;

    InventorySearchLoadMoreListener(InventorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page is advanced first so the mode's search requests the next page for the same keyword.
        activity.page++;
        activity.initData();

    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }
}
