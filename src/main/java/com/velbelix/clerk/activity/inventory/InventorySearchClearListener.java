/*
 * Empties the search field of InventorySearchActivity when tapped, and this listener resets
 * nothing else.
 */
package com.velbelix.clerk.activity.inventory;

import android.view.View;

class InventorySearchClearListener implements View.OnClickListener {

    final InventorySearchActivity activity;

    InventorySearchClearListener(InventorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
    }
}
