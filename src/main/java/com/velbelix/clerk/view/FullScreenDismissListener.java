/*
 * Dismisses the FullScreenProductListDialog on click. The dialog attaches it to its root view, so
 * a tap anywhere on that view closes it.
 */
package com.velbelix.clerk.view;

import android.view.View;

class FullScreenDismissListener implements View.OnClickListener {

    private final FullScreenProductListDialog dialog;

    FullScreenDismissListener(FullScreenProductListDialog fullScreenProductListDialog) {
        dialog = fullScreenProductListDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
