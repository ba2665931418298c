/*
 * Runs when the user confirms the delete dialog. It sends a delete request for the activity's
 * goodsId and hands the reply to a DeleteCallback built with the same activity.
 */
package com.velbelix.clerk.activity.product;

import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class DeleteConfirmListener implements DialogHelper.ActionCallback {
    private final ProductEditActivity activity;
    private final DeleteClickListener outer;

    DeleteConfirmListener(ProductEditActivity activity, DeleteClickListener outer) {
        this.activity = activity;
        this.outer = outer;
    }

    @Override
    public void onAction() {
        ApiClient.deleteGoods(activity.goodsId, new DeleteCallback(activity, this));
    }
}
