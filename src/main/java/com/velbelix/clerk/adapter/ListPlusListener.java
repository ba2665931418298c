/*
 * Handles the plus button in a product list row by raising that product's quantity by one, with no
 * upper bound, then redrawing the list.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

class ListPlusListener implements View.OnClickListener {
    final ProductListAdapter owner;
    final int position;

    ListPlusListener(ProductListAdapter product, int position) {
        owner = product;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.products
                .get(position).setNum(
                owner.products.get(position).getNum() + 1);

        // Rebinds the rows so the quantity field shows the new value.
        owner.notifyDataSetChanged();
    }
}
