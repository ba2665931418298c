/*
 * Handles the card lookup response on the activation screen. On success it swaps the scanner for
 * the result panel and fills in the number and balance labels. On failure it shows the number with
 * the server message and resets the form. Both paths set the queried flag and refocus the number
 * field.
 */
package com.velbelix.clerk.activity.active;

import android.text.Html;
import android.view.View;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class CardQueryCallback extends ApiCallback<String> {

    final ActiveCardActivity activity;

    CardQueryCallback(ActiveCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String message) {
        activity.cardNumberEdit.requestFocus();
        activity.cardInfoLayout.setVisibility(View.VISIBLE);
        activity.cardNumberLabel.setText(String.format("卡号:%s", activity.cardNumber));
        activity.balanceText.setText(Html.fromHtml(String.format("余额:<font color=\"red\">￥%s</font>", 0)));
        activity.barcodeView.setVisibility(View.GONE);
        activity.resultLayout.setVisibility(View.VISIBLE);
        // Writing the stored number back replaces the raw scanned text that the scan callback put
        // in the field with the extracted card number.
        activity.cardNumberEdit.setText(activity.cardNumber);
        activity.queried = true;
    }

    @Override
    public boolean onFailure(int code, String message) {
        activity.cardNumberEdit.requestFocus();
        activity.queried = true;
        DialogHelper.showMessage("", activity.cardNumber + "\n" + message, "确定", false);
        activity.resetForm();
        return super.onFailure(code, message);
    }
}
