/*
 * Handles the card lookup reply for the recharge screen. On success it fills the card panel from
 * the bean and hides both card-number inputs. On failure it shows the card id with the error and
 * offers a retry through CardDetailDialogCallback.
 */
package com.velbelix.clerk.activity;

import android.text.Html;
import android.view.View;

import com.velbelix.clerk.bean.normal.CardDtlBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class CardDetailCallback extends ApiCallback<CardDtlBean> {
    final VipRechargeActivity activity;

    CardDetailCallback(VipRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CardDtlBean bean, String msg) {
        activity.cardNoEdit.requestFocus();
        // cardId is replaced by the id the server returned, and later recharge calls read it from
        // the activity.
        activity.cardId = bean.getCard_id();
        activity.cardInfoLayout.setVisibility(View.VISIBLE);
        activity.cardIdText.setText(String.format("NO.%s", bean.getCard_id()));
        activity.balanceText.setText(Html.fromHtml(String.format("余额:<font color=\"red\">￥%s</font>", bean.getBalance())));
        activity.nameText.setText(bean.getCard_name());
        activity.mobileText.setText(bean.getCard_mobile());
        activity.cardEditor.setVisibility(View.GONE);
        activity.cardNoEdit.setVisibility(View.GONE);
        // The pay action row is shown only for rechargeType 3; other types leave its visibility as
        // it was.
        if (activity.rechargeType == 3) {
            activity.payActionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onFailure(int errorCode, String message) {
        activity.cardNoEdit.requestFocus();
        DialogHelper.showMessageWithCallback("", activity.cardId + "\n" + message, "确定", false,
                new CardDetailDialogCallback(this));
        // The dialog is queued first, and the base ApiCallback's result is returned unchanged.
        return super.onFailure(errorCode, message);
    }
}
