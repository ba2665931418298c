/*
 * Dialog action that sends the card change with the member id, the old card number
 * FillCardQueryCallback stored and the code typed in codeEditText. FillCardChangeCallback handles
 * the reply.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class FillCardSubmitListener implements DialogHelper.ActionCallback {

    final FillCardActivity activity;

    FillCardSubmitListener(FillCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        System.out.println("cardid================" + activity.member.getId() + "new_card=====" + activity.verifyCode);
        ApiClient.changeCard(activity.member.getId(), activity.cardNumber, activity.codeEditText.getText().toString(), new FillCardChangeCallback(this));
    }
}
