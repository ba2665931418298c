/*
 * Forwards a tap on an item row's plus button to the listener's onPlusClick with the product
 * captured when the row was built; the quantity is not changed here.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

class ProductPlusClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final ProductDtlBean product;

    ProductPlusClickListener(ProductAdapter adapter, ProductDtlBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPlusClick(product);
    }
}
