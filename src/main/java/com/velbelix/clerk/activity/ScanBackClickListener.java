/*
 * Back-button listener for the product scan screen that asks for confirmation, warning that
 * scanned items will not be added; ScanExitCallback finishes the screen.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.view.DialogHelper;

class ScanBackClickListener implements View.OnClickListener {
    final ScanProductActivity activity;

    ScanBackClickListener(ScanProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showConfirmDialogFull("取消后您已扫描的商品不会被添加.是否继续?", new ScanExitCallback(this), true, false, "", "继续");
    }
}
