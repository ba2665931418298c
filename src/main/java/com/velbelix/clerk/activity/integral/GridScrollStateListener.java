package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.view.HeaderAndFooterGridView;

/**
 * 商品网格加载更多监听器
 */
class GridScrollStateListener implements HeaderAndFooterGridView.OnLoadMoreListener {

    final IntegralGoodsActivity activity;

    GridScrollStateListener(IntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // loadedPages holds the server's total of all goods. The next page of 20 is asked for only
        // while the grid shows fewer goods than that.
        if (activity.gridAdapter.getCount() < activity.loadedPages) {
            activity.currentPage++;
            activity.loadGoodsList();
        } else {
            activity.footerText.setText("没有更多数据了...");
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
