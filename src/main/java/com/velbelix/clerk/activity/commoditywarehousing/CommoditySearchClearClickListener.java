/*
 * Clears the warehousing search box by setting its text to an empty string when the clear control
 * is clicked.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.view.View;

class CommoditySearchClearClickListener implements View.OnClickListener {
    final CommoditywarehousingSearchActivity activity;

    CommoditySearchClearClickListener(CommoditywarehousingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }
}
