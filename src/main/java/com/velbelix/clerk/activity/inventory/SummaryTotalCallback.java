/*
 * Fills the summary header with the stock before and after counting and hides the empty layout
 * once a total arrives; failures show the server message in a dialog.
 */
package com.velbelix.clerk.activity.inventory;

import android.view.View;

import com.velbelix.clerk.bean.normal.InventoryTotalBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class SummaryTotalCallback extends ApiCallback<InventoryTotalBean> {

    final SummaryInventoryActivity activity;

    SummaryTotalCallback(SummaryInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InventoryTotalBean result, String tip) {
        if (result!=null){
            //空布局去掉
            activity.emptyLayout.setVisibility(View.GONE);
            activity.todayText.setText(result.getBeforeInventory());
            activity.doText.setText(result.getAfterInventory());
        }
    }

    @Override
    public boolean onFailure(int code, String msg) {
        // Shows msg in a dialog through DialogHelper, then returns whatever the base callback
        // decides.
        DialogHelper.showMessage("", msg, "确定", false);
        return super.onFailure(code, msg);
    }
}
