/*
 * Handles a tap on a row's stock-count button. It keeps the adapter, row position and product so
 * that the edit dialog it opens can later submit the entered count for that product.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.view.DialogHelper;

class InventoryClickListener implements View.OnClickListener {
    final ProductInventoryListAdapter adapter;
    final int position;
    final ProductDtlBean bean;

    InventoryClickListener(ProductInventoryListAdapter adapter, int position, ProductDtlBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        /**
         * 确认盘点弹窗回调
         */

        DialogHelper.showEditDialog(new InventoryInputCallbackImpl(this));
    }
}
