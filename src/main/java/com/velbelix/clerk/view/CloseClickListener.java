/*
 * Dismisses DialogHelper's shared confirm dialog on click, with no callback.
 */
package com.velbelix.clerk.view;

import android.view.View;

final class CloseClickListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {
        DialogHelper.confirmDialog.dismiss();
    }
}
