/*
 * Dismisses whichever dialog the shared static PayPwdDialog.dialog holds when the button is
 * tapped.
 */
package com.velbelix.clerk.view;

import android.view.View;

final class PayPwdCancelListener implements View.OnClickListener {
    PayPwdCancelListener() {
    }

    @Override
    public void onClick(View v) {
        PayPwdDialog.dialog.dismiss();
    }
}
