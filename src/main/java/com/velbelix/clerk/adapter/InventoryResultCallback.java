/*
 * Handles the server reply after a stock count is submitted. A success with no payload shows a
 * success toast when the reply has a message, and then tells the adapter's listener so the screen
 * can reload. A failure shows a message dialog, then passes the error to the base class and
 * returns its result.
 */
package com.velbelix.clerk.adapter;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.MeProductListBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;

class InventoryResultCallback extends ApiCallback<MeProductListBean> {
    final ProductInventoryListAdapter adapter;

    InventoryResultCallback(ProductInventoryListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 成功后
     *
     * @param data    数据
     * @param message 成功信息
     */
    @Override
    public void onSuccess(MeProductListBean data, String message) {
        // Only a null payload counts as a finished count; a non-null payload leads to no toast and
        // no listener call.
        if (data == null) {
            if (StringUtils.isNotEmpty(message)) {
                AppInfo.showToast(adapter.context.getString(R.string.inventory_suceess));
            }
            // The listener is optional; without one only the toast appears.
            if (adapter.listener != null) {
                adapter.listener.onInventorySubmitted();
            }
        }
    }

    /**
     * 失败时
     */
    @Override
    public boolean onFailure(int code, String error) {
        DialogHelper.showMessage("", adapter.context.getString(R.string.inventory_failer), "确定", false);
        return super.onFailure(code, error);
    }
}
