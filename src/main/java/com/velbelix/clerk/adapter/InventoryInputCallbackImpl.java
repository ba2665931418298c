/*
 * Receives the count typed into the edit dialog. Unless the text is empty, it asks the adapter to
 * submit that count for the product and row stored by the click listener.
 */
package com.velbelix.clerk.adapter;

import android.text.TextUtils;

import com.velbelix.clerk.view.DialogHelper;

class InventoryInputCallbackImpl implements DialogHelper.InputCallback {
    final InventoryClickListener clickListener;

    InventoryInputCallbackImpl(InventoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm(String value) {
        if (!TextUtils.isEmpty(value)) {
            clickListener.adapter.submitInventory(clickListener.position, clickListener.bean.getId(), value);
        }
    }
}
