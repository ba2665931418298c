/*
 * Handles the delete button behind an item row: it shows a long toast with the row position, then
 * passes the captured product to the listener's onDeleteClick, leaving any removal from the
 * adapter's lists to that listener.
 */
package com.velbelix.clerk.adapter;

import android.view.View;
import android.widget.Toast;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

class ProductDeleteListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final int position;
    final ProductDtlBean product;

    ProductDeleteListener(ProductAdapter adapter, int position,ProductDtlBean product) {
        this.adapter = adapter;
        this.position = position;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context, "点击删除这条-=---=-=-" + position, Toast.LENGTH_LONG).show();
        adapter.listener.onDeleteClick(product);
    }
}
