/*
 * Empties the inventory screen's search field when the clear button is tapped, leaving any shown
 * rows unchanged.
 */
package com.velbelix.clerk.activity.inventory;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

    final InventoryActivity activity;

    ClearClickListener(InventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
    }
}
