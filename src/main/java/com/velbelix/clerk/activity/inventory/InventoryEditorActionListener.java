/*
 * When the keyboard reports done, or a plain enter arrives as IME_NULL, opens the inventory search
 * screen in barcode mode with the field's text.
 */
package com.velbelix.clerk.activity.inventory;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velbelix.clerk.image.Navigator;

class InventoryEditorActionListener implements TextView.OnEditorActionListener {
    final InventoryActivity activity;

    InventoryEditorActionListener(InventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            String barcode = v.getText().toString();
            Navigator.getInstance().openInventorySearch(activity.modeBarcode, barcode);
        }
        // Returning false leaves the event unconsumed, so the framework's default editor-action
        // handling still runs.
        return false;
    }
}
