/*
 * Opens the barcode product lookup in the search activity's scan mode when tapped, reading no
 * other activity state.
 */
package com.velbelix.clerk.activity.inventory;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

class InventorySearchButtonListener implements View.OnClickListener {

    final InventorySearchActivity activity;

    InventorySearchButtonListener(InventorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openBarCodeFindProduct(activity.modeScan);
    }
}
