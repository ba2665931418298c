/*
 * Sends the user to the inventory report screen on click through the shared Navigator, reading no
 * state from the activity.
 */
package com.velbelix.clerk.activity.inventory;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

class InventoryScanClickListener implements View.OnClickListener {
    final InventoryActivity activity;

    InventoryScanClickListener(InventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openInventoryReport();
    }
}
