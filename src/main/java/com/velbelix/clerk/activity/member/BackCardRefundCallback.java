/*
 * Handles the reply to the card refund request. On success it shows the balance to refund in a
 * coloured dialog whose button leads to BackCardRefundConfirmListener. On failure it shows the
 * server's text, then defers to ApiCallback.
 */
package com.velbelix.clerk.activity.member;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.velbelix.clerk.bean.normal.BalanceBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class BackCardRefundCallback extends ApiCallback<BalanceBean> {

    final BackCardConfirmListener owner;

    BackCardRefundCallback(BackCardConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BalanceBean data, String respCode) {
        String message = "退卡成功\n需退款余额为" + data.getBalance() + "元";
        SpannableStringBuilder style = new SpannableStringBuilder(message);
        // The span starts at 11, the length of the fixed prefix including the newline. It stops
        // one short of the end, so the trailing unit character stays uncoloured. For a balance of
        // 12.5 the message is 16 characters long, and red covers indices 11 to 14, the digits
        // alone.
        style.setSpan(new ForegroundColorSpan(Color.RED), 11, message.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        DialogHelper.showSpannedMessage("", style, "确认", false, new BackCardRefundConfirmListener(this));
    }

    @Override
    public boolean onFailure(int code, String errMsg) {
        DialogHelper.showMessage("", errMsg, "确认", false);
        return super.onFailure(code, errMsg);
    }
}
