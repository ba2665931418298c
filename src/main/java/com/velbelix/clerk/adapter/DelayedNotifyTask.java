/*
 * Runnable that, when run, tells the ProductAdapter's listener, if one is set, that the quantity
 * of the product at the adapter's editPosition has changed.
 */
package com.velbelix.clerk.adapter;

import com.velbelix.clerk.util.Logger;

/**
 * 〈延时通知〉
 */
class DelayedNotifyTask implements Runnable {

    final ProductAdapter itemEditor;

    DelayedNotifyTask(ProductAdapter itemEditor) {

        this.itemEditor = itemEditor;
    }

    @Override
    public void run() {
        Logger.log("afterTextChanged");

        if (itemEditor.listener != null) {
            // 通知 修改了数量
            itemEditor.listener.onNumChanged(itemEditor.getProduct(itemEditor.editPosition));
        }
    }
}
