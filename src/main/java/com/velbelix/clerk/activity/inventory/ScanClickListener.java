/*
 * When the title bar's scan icon is tapped, opens the barcode product finder through Navigator
 * with the activity's modeScan value, 2.
 */
package com.velbelix.clerk.activity.inventory;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

class ScanClickListener implements View.OnClickListener {

    final InventoryActivity activity;

    ScanClickListener(InventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openBarCodeFindProduct(activity.modeScan);
    }
}
