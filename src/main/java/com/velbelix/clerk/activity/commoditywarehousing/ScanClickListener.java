/*
 * Opens the barcode scan screen when the title-bar scan icon is tapped, passing the warehousing
 * activity's scanType value to Navigator.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

/**
 * 标题栏扫码按钮点击事件
 */
class ScanClickListener implements View.OnClickListener {
    final CommoditywarehousingActivity activity;


    ScanClickListener(CommoditywarehousingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openBarCodeFindProduct(activity.scanType);
    }
}
