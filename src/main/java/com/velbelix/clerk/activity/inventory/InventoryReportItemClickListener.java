/*
 * Opens the profit-and-loss detail screen for a tapped report row. The created date and difference
 * count of the report at that adapter position are passed on as they are.
 */
package com.velbelix.clerk.activity.inventory;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.normal.InventoryReportBean;
import com.velbelix.clerk.image.Navigator;

class InventoryReportItemClickListener implements AdapterView.OnItemClickListener{

    final InventoryReportActivity activity;

    InventoryReportItemClickListener(InventoryReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position is used directly as the adapter index.
        InventoryReportBean bean = activity.adapter.getReport(position);
        String createdDate = bean.getCreatedDate();
        String differenceCount = bean.getDifferenceCount();

        Navigator.getInstance().openProfitLossDetail(createdDate, differenceCount);

    }
}
