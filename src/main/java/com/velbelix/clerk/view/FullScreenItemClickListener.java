/*
 * Forwards a row tap in the FullScreenProductListDialog's list to the dialog's itemListener as the
 * row position. Nothing happens if no listener is set, and the dialog stays open.
 */
package com.velbelix.clerk.view;

import android.view.View;
import android.widget.AdapterView;

class FullScreenItemClickListener implements AdapterView.OnItemClickListener {
    private final FullScreenProductListDialog dialog;

    FullScreenItemClickListener(FullScreenProductListDialog fullScreenProductListDialog) {
        dialog = fullScreenProductListDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog.itemListener != null) {
            dialog.itemListener.onItemSelected(position);
        }
    }
}
