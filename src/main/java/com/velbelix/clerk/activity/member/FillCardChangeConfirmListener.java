/*
 * Button action after a successful card change. It reaches FillCardActivity through two owner
 * links.
 */
package com.velbelix.clerk.activity.member;

import android.content.Intent;

import com.velbelix.clerk.view.DialogHelper;

class FillCardChangeConfirmListener implements DialogHelper.ActionCallback {

    final FillCardChangeCallback owner;

    FillCardChangeConfirmListener(FillCardChangeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        Intent data = new Intent();
        // cardNumber and verifyCode are the values FillCardQueryCallback stored. They go back to
        // the calling activity under the keys cardnumber and cardId, with result code 101.
        data.putExtra("cardnumber", owner.owner.activity.cardNumber);
        data.putExtra("cardId", owner.owner.activity.verifyCode);
        owner.owner.activity.setResult(101, data);
        owner.owner.activity.finish();
    }
}
