/*
 * Clicking shows a confirmation dialog for the hotline with the number in red; confirming hands
 * off to CallPermissionDialogCallback, which dials or asks for the call permission through the
 * PromotionActivity held here.
 */
package com.velbelix.clerk.activity.promotion;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.velbelix.clerk.view.DialogHelper;

class CallHotlineClickListener implements View.OnClickListener {
    final PromotionActivity activity;

    CallHotlineClickListener(PromotionActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(
                "确定拨打客服热线\n4000000000");
        // The text before the newline is 8 characters, so the red span starts at index 8 and runs
        // to the end, colouring the line break and the number.
        spannable.setSpan(new ForegroundColorSpan(Color.RED),
                8,
                "确定拨打客服热线\n4000000000".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        DialogHelper.showSpannedConfirmDialog(spannable, new CallPermissionDialogCallback(this), false, "", "确定");
    }
}
