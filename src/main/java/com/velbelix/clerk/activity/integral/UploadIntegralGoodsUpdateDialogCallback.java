/*
 * Clears the upload form once the update message is acknowledged. All five text boxes are emptied,
 * the fields are unlocked, and the photo list shrinks to one empty item, which the photo grid's
 * click listener treats as the add tile.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.bean.normal.EditBean;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 更新对话框回调
 */
class UploadIntegralGoodsUpdateDialogCallback implements DialogHelper.ActionCallback {

    final UploadIntegralGoodsUpdateCallback outer;

    UploadIntegralGoodsUpdateDialogCallback(UploadIntegralGoodsUpdateCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onAction() {
        outer.activity.barcodeInput.setText("");
        outer.activity.nameInput.setText("");
        outer.activity.retailPriceInput.setText("");
        outer.activity.vipPriceInput.setText("");
        outer.activity.integralInput.setText("");
        outer.activity.setEditable(true);
        outer.activity.editBeans.clear();
        outer.activity.editBeans.add(new EditBean());
        outer.activity.editAdapter.setEditMode(false);
        outer.activity.editAdapter.notifyDataSetChanged();
    }
}
