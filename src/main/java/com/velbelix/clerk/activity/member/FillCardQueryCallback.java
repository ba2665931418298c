/*
 * Handles the reply to the card lookup made with a typed or scanned number. On success it hides
 * the scanner, shows the member panel, and stores the number and new member id that
 * FillCardSubmitListener and FillCardChangeConfirmListener use later. On failure it offers a
 * dialog that clears the field.
 */
package com.velbelix.clerk.activity.member;

import android.view.View;

import com.velbelix.clerk.bean.normal.FillCardBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class FillCardQueryCallback extends ApiCallback<FillCardBean> {

    final FillCardActivity activity;
    final String cardNumber;

    FillCardQueryCallback(FillCardActivity activity, String cardNumber) {
        this.activity = activity;
        this.cardNumber = cardNumber;
    }

    @Override
    public void onSuccess(FillCardBean data, String respCode) {
        // Showing vipInfoLayout also matters for scanning: FillCardTextWatcher only schedules a
        // new decode while that panel is GONE.
        activity.barcodeView.setVisibility(View.GONE);
        activity.vipInfoLayout.setVisibility(View.VISIBLE);
        activity.nameText.setText(data.getWaiterName());
        activity.balanceText.setText(data.getAmount());
        // Concatenating with an empty string turns the phone value into text; a null reference
        // shows as "null".
        activity.phoneText.setText("" + activity.member.getPhone());
        activity.cardNumberText.setText("NO." + cardNumber);
        activity.cardNumber = cardNumber;
        activity.verifyCode = data.getNewWaiterMemberId();
    }

    @Override
    public boolean onFailure(int code, String errMsg) {
        DialogHelper.showMessageDialogWithCallback("", errMsg, false, "确定", new FillCardClearListener(this));
        return super.onFailure(code, errMsg);
    }
}
