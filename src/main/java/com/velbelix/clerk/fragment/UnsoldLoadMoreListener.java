/*
 * Answers the list's load-more event on the unsold screen by calling loadData again with the same
 * warning type; scroll up and down events are ignored.
 */
package com.velbelix.clerk.fragment;

import com.velbelix.clerk.view.NormalListView;

class UnsoldLoadMoreListener implements NormalListView.LoadMoreListener {
    final InventoryUnsoldFragment fragment;

    UnsoldLoadMoreListener(InventoryUnsoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollUp() {
    }

    @Override
    public void onScrollDown() {
    }

    @Override
    public void onLoadMore() {
        fragment.loadData();
    }
}
