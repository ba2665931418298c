/*
 * Tells the adapter's storage listener the spec id of the goods at this row's position, looked up
 * at tap time. A listener must be set before any tap.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

class UnstockClickListener implements View.OnClickListener {
    final UnstockGoodsAdapter adapter;
    final int position;
    UnstockClickListener(UnstockGoodsAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onStorageClick(adapter.goods.get(position).getSpecId());
    }
}
