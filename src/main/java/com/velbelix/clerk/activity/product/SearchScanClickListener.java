/*
 * On click, opens the barcode screen for finding products through the navigator, passing the fixed
 * argument 0.
 */
package com.velbelix.clerk.activity.product;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

class SearchScanClickListener implements View.OnClickListener {
    private final SearchProductActivity activity;

    SearchScanClickListener(SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openBarCodeFindProduct(0);
    }
}
