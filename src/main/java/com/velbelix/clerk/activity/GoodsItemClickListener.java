/*
 * Tapping a hot-sale grid item adds that product to the cart with a count of 1, then calls
 * toggleHotSales with 200.
 */
package com.velbelix.clerk.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseGoodsActivity activity;
    GoodsItemClickListener(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ProductDtlBean item = activity.hotGoodsAdapter.getProducts().get(position);
        // The count is set to 1 on the adapter's own item object, replacing any earlier count.
        item.setNum(1);
        activity.addToCart(item);
        activity.toggleHotSales(200);
    }
}
