/*
 * Dismisses DialogHelper's shared message dialog on click, with no callback.
 */
package com.velbelix.clerk.view;

import android.view.View;

final class DismissLoadingListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogHelper.messageDialog.dismiss();
    }
}
