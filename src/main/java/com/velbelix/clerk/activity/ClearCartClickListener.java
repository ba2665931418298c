/*
 * Handles the click that leaves the search results in ChooseGoodsActivity. Every searched product
 * with a positive count moves into the cart, and then the goods-choosing layout is shown.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

import java.util.Iterator;

class ClearCartClickListener implements View.OnClickListener {
    final GoodsPageCallback holder;
    ClearCartClickListener(GoodsPageCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.activity.getTitleBar().hideRightLayout();
        holder.activity.searchInput.setText("");
        Iterator<ProductDtlBean> it = holder.activity.searchGoodsAdapter.getProducts().iterator();
        while (it.hasNext()) {
            ProductDtlBean next = it.next();
            // Counts of 0 or less are skipped; for example, counts 2, 0, 1 add only the first and
            // third products.
            if (next.getNum() > 0) {
                holder.activity.addToCart(next);
            }
        }
        holder.activity.searchResultLayout.setVisibility(View.GONE);
        holder.activity.chooseGoodsLayout.setVisibility(View.VISIBLE);
        // Restarts scanning through message 1 only if scanEnabled is true, meaning the last decode
        // had returned.
        if (holder.activity.scanEnabled)
            holder.activity.refreshHandler.sendEmptyMessage(1);
    }
}
