/*
 * Sends the bar-code text to ApiClient.checkBarCode, with a BarCodeCheckCallback holding this
 * listener, whenever focus changes while the bar-code field is unfocused and has been edited.
 */
package com.velbelix.clerk.activity.product;

import android.view.View;

import com.velbelix.clerk.http.ApiClient;

class ProductCodeFocusListener implements View.OnFocusChangeListener {
    final ProductEditActivity activity;

    ProductCodeFocusListener(ProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A locked code is checked again only if lastCode is empty or the field's text differs
        // from it.
        if (!activity.barCodeEdit.hasFocus() && activity.codeChanged && (!activity.codeLocked || activity.lastCode.equals("") || !activity.barCodeEdit.getText().toString().equals(activity.lastCode))) {
            ApiClient.checkBarCode(activity.barCodeEdit.getText().toString(), new BarCodeCheckCallback(this));
        }
    }
}
