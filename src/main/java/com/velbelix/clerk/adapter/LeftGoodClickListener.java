/*
 * Forwards a tap on the left product cell of a two-product row to the listener's onItemClick, with
 * the product captured when the row was built.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

class LeftGoodClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final ProductDtlBean product;

    LeftGoodClickListener(ProductAdapter adapter, ProductDtlBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(product);
    }
}
