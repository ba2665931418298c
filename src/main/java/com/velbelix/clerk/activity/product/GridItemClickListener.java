/*
 * Opens the product edit screen for a tapped search result. It reads the product at that position
 * from the activity's searchAdapter and passes its goods id and barcode to the navigator.
 */
package com.velbelix.clerk.activity.product;

import com.velbelix.clerk.adapter.SearchProductAdapter;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.Navigator;

class GridItemClickListener implements SearchProductAdapter.SearchItemClickListener {
    private final SearchProductActivity activity;

    GridItemClickListener(SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        ProductDtlBean bean = activity.searchAdapter.getProduct(position);
        Navigator.getInstance().openProductEdit(bean.getGoodsId(), bean.getBarCode());
    }
}
