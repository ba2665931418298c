/*
 * When the keyboard reports done, or a plain enter arrives as IME_NULL, launches another inventory
 * search in barcode mode with the typed text.
 */
package com.velbelix.clerk.activity.inventory;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velbelix.clerk.image.Navigator;

class InventorySearchEditorActionListener implements TextView.OnEditorActionListener {
    final InventorySearchActivity activity;

    InventorySearchEditorActionListener(InventorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            String barcode = v.getText().toString();
            Navigator.getInstance().openInventorySearch(activity.modeBarcode, barcode);
        }
        // Returning false leaves the event unconsumed, so the framework's default editor action
        // still runs.
        return false;
    }
}
