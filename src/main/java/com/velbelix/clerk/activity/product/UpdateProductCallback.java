/*
 * Reports the result of updating an existing product. Success shows a "saved successfully" dialog,
 * and so does a failure with code 200. That dialog's button calls onSaveFinished with productId.
 * Any other failure shows only the server message.
 */
package com.velbelix.clerk.activity.product;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 更新商品
 */
class UpdateProductCallback extends ApiCallback<String> {
    /**
     * Left package-private so both dialog listeners can read the activity and productId.
     */
    final ProductEditActivity activity;
    final int productId;

    UpdateProductCallback(ProductEditActivity activity, int productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onSuccess(String data, String message) {
        DialogHelper.showMessageWithCallback("", "保存成功", "确定", false, new UpdateSuccessDialogListener(this));
    }

    @Override
    public boolean onFailure(int code, String info) {
        if (code == 200) {
            DialogHelper.showMessageWithCallback("", "保存成功", "确定", false, new UpdateFailedDialogListener(this));
        } else {
            DialogHelper.showMessage("", info, "确定", false);
        }
        return super.onFailure(code, info);
    }
}
