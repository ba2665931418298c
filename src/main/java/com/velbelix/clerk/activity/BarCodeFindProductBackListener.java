/*
 * Back button for the product scan screen: with nothing scanned it closes the screen; otherwise it
 * asks whether to drop the scanned items.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.view.DialogHelper;

/**
 * 返回键点击监听
 */
class BarCodeFindProductBackListener implements View.OnClickListener {
    final BarCodeFindProductActivity activity;

    BarCodeFindProductBackListener(BarCodeFindProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null adapter counts as empty, so back closes the screen even before the adapter
        // exists.
        if (activity.scannedAdapter == null || activity.scannedAdapter.getCount() == 0) {
            activity.finish();
            return;
        }
        DialogHelper.showPromptDialog("取消后您已扫描的商品将不会被添加，是否继续？"
                , "取消", "继续", new NoopDialogListener(this), new ExitDialogAction(this));
    }
}
