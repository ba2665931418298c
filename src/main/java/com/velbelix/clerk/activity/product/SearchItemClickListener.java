/*
 * Opens the edit screen for a tapped row of the user's own product list. The row index reads the
 * product straight from myProductAdapter's product list, and its goods id and barcode go to the
 * navigator.
 */
package com.velbelix.clerk.activity.product;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.Navigator;

class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    private final SearchProductActivity activity;

    SearchItemClickListener(SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ProductDtlBean bean = activity.myProductAdapter.getProducts().get(i);
        Navigator.getInstance().openProductEdit(bean.getGoodsId(), bean.getBarCode());
    }
}
