/*
 * Opens the inventory warning screen through Navigator when the stock-take button is tapped,
 * passing the fixed argument "1". The held activity is not read.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

/**
 * 点击盘点按钮事件
 */
class InventoryTableClickListener implements View.OnClickListener {
    final CommoditywarehousingActivity activity;

    InventoryTableClickListener(CommoditywarehousingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openMyInventoryWarning("1");
    }
}
