/*
 * Forwards a tap on the right product cell of a two-product row to onItemClick, the same callback
 * the left cell uses, passing the second product of the pair.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

class RightGoodClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final ProductDtlBean product;

    RightGoodClickListener(ProductAdapter adapter, ProductDtlBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(product);
    }
}
