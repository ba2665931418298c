/*
 * Opens the inventory report screen on a click, reading no state from the search activity it
 * holds.
 */
package com.velbelix.clerk.activity.inventory;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

class InventorySearchScanListener implements View.OnClickListener{

    final InventorySearchActivity activity;

    InventorySearchScanListener(InventorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openInventoryReport();
    }
}
