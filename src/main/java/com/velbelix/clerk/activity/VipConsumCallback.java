/*
 * Shows a member's consumption totals on PayResultActivity. When data arrives, it makes the three
 * text views visible and fills in the historical amount, today's amount and points; failures show
 * the message in a dialog.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.bean.normal.VipConsumBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;

class VipConsumCallback extends ApiCallback<VipConsumBean> {

    final PayResultActivity activity;

    VipConsumCallback(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VipConsumBean result, String resultcode) {
        // With no data, the resultcode string is shown as the error when it is not empty, so a
        // null result with no code changes nothing on screen.
        if (result == null) {
            if (StringUtils.isNotEmpty(resultcode)) {
                activity.showError(resultcode);
            }
        } else {
            activity.totalAmountText.setVisibility(View.VISIBLE);
            activity.todayAmountText.setVisibility(View.VISIBLE);
            activity.totalPointText.setVisibility(View.VISIBLE);
            activity.totalAmountText.setText("历史累计消费 " + result.getTotalAmount() + " 元");
            activity.todayAmountText.setText("今日累计消费 " + result.getTodayAmount() + " 元");
            activity.totalPointText.setText("累计获得积分" + result.getTotalPoint() + "分");

        }

    }

    @Override
    public boolean onFailure(int code, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(code, message);
    }
}
