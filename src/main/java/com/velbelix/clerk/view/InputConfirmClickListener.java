/*
 * Passes the texts of DialogHelper's shared number and cost fields to the callback, if one was
 * given. It then dismisses the shared confirm dialog whether or not there was a callback.
 */
package com.velbelix.clerk.view;

import android.view.View;

final class InputConfirmClickListener implements View.OnClickListener{
    final DialogHelper.StringPairCallback callback;

    InputConfirmClickListener(DialogHelper.StringPairCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onSubmit(DialogHelper.numberEditText.getText().toString(), DialogHelper.costEditText.getText().toString());
        }
        DialogHelper.confirmDialog.dismiss();
    }
}
