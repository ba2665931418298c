/*
 * Handles the minus button in a product list row by lowering that product's quantity by one and
 * redrawing the list.
 */
package com.velbelix.clerk.adapter;

import android.util.Log;
import android.view.View;

class ListMinusListener implements View.OnClickListener {
    final ProductListAdapter owner;
    final int position;

    ListMinusListener(ProductListAdapter product, int position) {
        owner = product;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Skips the change only when the quantity is exactly 0. For example, a quantity of 3
        // becomes 2 and a quantity of 0 stays 0.
        if (owner.products.get(position).getNum() != 0) {
            Log.e("数据", position + "----" + owner.products.get(position).getNum());
            owner.products
                    .get(position).setNum(
                    owner.products.get(position).getNum() - 1);

            // Rebinds the rows so the quantity field shows the new value.
            owner.notifyDataSetChanged();
        }
    }
}
