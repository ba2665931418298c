/*
 * Opens the product edit screen for a tapped search result, passing that item's goods id and
 * barcode.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.adapter.SearchProductAdapter;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.Navigator;

class FindProductItemClickListener implements  SearchProductAdapter.SearchItemClickListener {
    final BarCodeFindProductActivity activity;

    FindProductItemClickListener(BarCodeFindProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        ProductDtlBean mProductDtlBean = activity.productAdapter.getProduct(position);
        // Only findMode 0 navigates; in any other mode a tap does nothing here.
        if(activity.findMode == 0){
            Navigator.getInstance().openProductEdit(mProductDtlBean.getGoodsId(), mProductDtlBean.getBarCode());
        }
    }

}
