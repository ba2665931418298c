/*
 * Opens the barcode scan screen when the search page's title-bar scan icon is tapped, passing that
 * activity's scanType value to Navigator.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

/**
 * 标题栏扫码按钮点击事件
 */
class ScanSearchClickListener implements View.OnClickListener {
    final CommoditywarehousingSearchActivity activity;

    ScanSearchClickListener(CommoditywarehousingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openBarCodeFindProduct(activity.scanType);
    }
}
