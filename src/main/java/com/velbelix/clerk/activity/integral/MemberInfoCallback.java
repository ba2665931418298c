/*
 * Shows a looked-up member in IntegralExchangeActivity: it stores the bean in activity.member,
 * hides the scanner and fills in name, phone, barcode, balance and points. A null bean counts as
 * not found, and msg is shown only when it is not empty. On error, msg appears in a dialog whose
 * confirm action, RetryDialogListener, may restart scanning through the activity's handler.
 */
package com.velbelix.clerk.activity.integral;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.MemberInfoBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;

class MemberInfoCallback extends ApiCallback<MemberInfoBean> {
    final IntegralExchangeActivity activity;
    final boolean refresh;

    MemberInfoCallback(IntegralExchangeActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(MemberInfoBean bean, String msg) {
        if (bean == null) {
            if (StringUtils.isNotEmpty(msg)) {
                activity.showError(msg);
            }
        } else {
            activity.member = bean;
            activity.scannerView.setVisibility(View.GONE);
            activity.memberInfoLayout.setVisibility(View.VISIBLE);
            activity.clearMemberButton.setVisibility(View.VISIBLE);
            activity.memberNameView.setText(bean.getName());
            activity.memberPhoneView.setText(bean.getPhone());
            activity.memberBarcodeView.setText("NO." + bean.getBarCode());
            // The span starts at index 1 so the ¥ sign keeps its default color; for a balance
            // printed as 12.5 the text ¥12.5 colors the characters from index 1 up to 5.
            String info = "¥" + bean.getBalance();
            SpannableStringBuilder spanInfo = new SpannableStringBuilder(info);
            spanInfo.setSpan(
                    new ForegroundColorSpan(activity.getResources().getColor(R.color.font_color_1)),
                    1,
                    info.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            activity.memberBalanceView.setText(spanInfo);
            // intValue drops any fraction, so the points always show as a whole number.
            activity.memberIntegralView.setText("" + bean.getBonus().intValue());
        }
    }

    @Override
    public boolean onError(int msgCode, String msg) {
        DialogHelper.showMessageWithCallback("", msg, "确定", false, new RetryDialogListener(this));
        return super.onError(msgCode, msg);
    }
}
