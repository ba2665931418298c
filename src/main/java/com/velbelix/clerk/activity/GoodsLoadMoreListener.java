/*
 * Pagination for ChooseGoodsActivity's search list: on load-more it raises the page index by one
 * and reruns the search with the current input text.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.NormalListView;

class GoodsLoadMoreListener implements NormalListView.LoadMoreListener {
    final ChooseGoodsActivity activity;
    GoodsLoadMoreListener(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // pageIndex is static, so every ChooseGoodsActivity instance shares it.
        ChooseGoodsActivity.pageIndex += 1;
        activity.searchGoods(activity.searchInput.getText().toString());
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }
}
