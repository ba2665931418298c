/*
 * Opens the inventory warning screen from the warehousing search screen with a plain explicit
 * intent that carries no extras.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.content.Intent;
import android.view.View;

class OpenInventoryWarningListener implements View.OnClickListener {
    final CommoditywarehousingSearchActivity activity;

    OpenInventoryWarningListener(CommoditywarehousingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The search activity itself serves as the context for both the intent and the launch.
        Intent intent = new Intent(activity, MyInventoryWarningActivity.class);
        activity.startActivity(intent);
    }
}
