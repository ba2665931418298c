/*
 * Dialog action that undoes a loaded card: it empties cardId, hides the info panel and shows both
 * card-number inputs again, reversing CardDetailCallback's success view.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.view.DialogHelper;

class CardResetCallback implements DialogHelper.ActionCallback {
    final VipRechargeActivity activity;

    CardResetCallback(VipRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.cardId = "";
        activity.cardInfoLayout.setVisibility(View.GONE);
        activity.cardEditor.setVisibility(View.VISIBLE);
        activity.cardNoEdit.setVisibility(View.VISIBLE);
    }
}
