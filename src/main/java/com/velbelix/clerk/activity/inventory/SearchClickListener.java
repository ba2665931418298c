/*
 * Starts an inventory search from the typed text: empty text shows a prompt toast, and any other
 * text makes Navigator open the search screen with modeDefault (0) and that text.
 */
package com.velbelix.clerk.activity.inventory;

import android.view.View;

import com.velbelix.clerk.R;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.util.StringUtils;

class SearchClickListener implements View.OnClickListener {

    final InventoryActivity activity;

    SearchClickListener(InventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!StringUtils.isNotEmpty(activity.searchEdit.getText().toString())) {
            activity.showToast(activity.getString(R.string.input_search_content));

        } else {

            Navigator.getInstance().openInventorySearch(activity.modeDefault, activity.searchEdit.getText().toString());
        }
    }
}
