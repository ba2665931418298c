/*
 * Handles the reply to starting a promotion: success reloads PromotionActivity with loadData(true)
 * through the dialog callback that sent the request, while an error shows requestId in a message
 * dialog and returns the base ApiCallback result.
 */
package com.velbelix.clerk.activity.promotion;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class StartPromotionCallback extends ApiCallback<String> {

    final PromotionStartDialogCallback parent;

    StartPromotionCallback(PromotionStartDialogCallback parent_) {
        this.parent = parent_;
    }

    @Override
    public void onSuccess(String data, String requestId) {
        this.parent.activity.loadData(true);
    }

    @Override
    public boolean onError(int code, String requestId) {
        DialogHelper.showMessage("", requestId, "确定", false);
        return super.onError(code, requestId);
    }
}
