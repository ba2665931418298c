/*
 * Pages the find-product search each time the list reaches its end; the scroll-direction callbacks
 * are left empty.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.NormalListView;

class FindProductLoadMoreListener implements NormalListView.LoadMoreListener {
    final BarCodeFindProductActivity activity;

    FindProductLoadMoreListener(BarCodeFindProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }

    @Override
    public void onLoadMore() {
        // count+1 above totalCount means all rows are loaded: 20 rows with totalCount 20 shows the
        // end footer, while 19 rows with 20 loads the next page.
        if(activity.productAdapter.getCount()+1>activity.totalCount){
            activity.productListView.showFooterText("已经到底了");
        }else{
            activity.pageIndex++;
            // A null keyword is sent as an empty string.
            activity.searchProducts(activity.currentKeyword==null?"":activity.currentKeyword);
        }

    }
}
