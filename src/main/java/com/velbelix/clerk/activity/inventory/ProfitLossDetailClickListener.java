/*
 * Logs the date held by ProfitLossDetailActivity under the tag data, then hands it to the
 * Navigator. The date is read at click time, so any value set after construction is the one used.
 */
package com.velbelix.clerk.activity.inventory;

import android.util.Log;
import android.view.View;

import com.velbelix.clerk.image.Navigator;

class ProfitLossDetailClickListener implements View.OnClickListener {

    final ProfitLossDetailActivity activity;

    ProfitLossDetailClickListener(ProfitLossDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("data", activity.date + "------------------");
        // Passes this screen's date on to the inventory summary screen.
        Navigator.getInstance().openSummaryInventory(activity.date);
    }

}
