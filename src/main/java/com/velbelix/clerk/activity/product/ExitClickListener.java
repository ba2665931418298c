/*
 * On click, asks whether to leave editing and drop the changes. The activity finishes only if the
 * user confirms through ExitDialogListener.
 */
package com.velbelix.clerk.activity.product;

import android.view.View;

import com.velbelix.clerk.view.DialogHelper;

class ExitClickListener implements android.view.View.OnClickListener {
    private final ProductEditActivity activity;
    ExitClickListener(ProductEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        DialogHelper.showDialog("是否需要退出编辑并放弃修改?", new ExitDialogListener(activity, this));
    }
}
