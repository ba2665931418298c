/*
 * On click, shows a confirmation dialog. The deletion request is sent only from that dialog's
 * action, which DeleteConfirmListener handles.
 */
package com.velbelix.clerk.activity.product;

import android.view.View;

import com.velbelix.clerk.view.DialogHelper;

class DeleteClickListener implements android.view.View.OnClickListener {
    private final ProductEditActivity activity;
    DeleteClickListener(ProductEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        DialogHelper.showDialog("你确定要删除?",
                new DeleteConfirmListener(activity, this));
    }
}
