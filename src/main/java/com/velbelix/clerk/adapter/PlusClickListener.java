/*
 * Raises a cart row's quantity by one through its text field. The QuantityTextWatcher bound to
 * that field reacts to the new text and writes it back to the product.
 */
package com.velbelix.clerk.adapter;

import android.text.method.DigitsKeyListener;
import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

class PlusClickListener implements View.OnClickListener {

    final ProductCartAdapter adapter;
    final ProductDtlBean product;
    final ProductCartAdapter.ProductViewHolder holder;

    PlusClickListener(ProductCartAdapter adapter, ProductDtlBean product, ProductCartAdapter.ProductViewHolder holder) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (product.getIsClerkOwnGoods() != 1) {
            // The int cast drops decimals for non-own goods, so 2.0 shows as "3"; own goods keep
            // them, so 1.25 shows as "2.25".
            holder.numberEdit.setText((int) (product.getNum() + 1.0)+"");
            holder.numberEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else {
            holder.numberEdit.setText((product.getNum() + 1.0) +"");
        }
    }

}
