/*
 * Handles the minus button of a cart row. A quantity of 1 or less removes the row; otherwise the
 * quantity field is set one lower, and the text watcher bound to that field stores the new number
 * on the product.
 */
package com.velbelix.clerk.adapter;

import android.text.method.DigitsKeyListener;
import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

class MinusClickListener implements View.OnClickListener {

    final ProductCartAdapter adapter;
    final ProductDtlBean product;
    final ProductCartAdapter.ProductViewHolder holder;

    MinusClickListener(ProductCartAdapter adapter, ProductDtlBean product, ProductCartAdapter.ProductViewHolder holder) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // For example, 1.0 or 0.5 removes the row, and the listener hears the index before the
        // item leaves products.
        if (product.getNum() <= 1.0) {
            if (adapter.listener != null) {
                adapter.listener.onItemRemoved(holder.getAdapterPosition());
            }
            adapter.products.remove(holder.getAdapterPosition());
            adapter.notifyItemRemoved(holder.getAdapterPosition());
        } else {
            if (product.getIsClerkOwnGoods() != 1) {
                // Non-own goods show whole numbers, so 3.0 becomes "2"; own goods keep decimals,
                // so 2.5 becomes "1.5".
                holder.numberEdit.setText((int) (product.getNum() - 1.0)+"");
                holder.numberEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            } else {
                holder.numberEdit.setText((product.getNum() - 1.0) +"");
            }
        }
    }
}
