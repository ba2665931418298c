/*
 * Starts an inventory search with the text of searchEdit, or shows a prompt toast when that text
 * is empty. Unlike the editor-action listeners, which pass modeBarcode, this path passes
 * modeDefault, so the search screen receives a different mode for typed queries.
 */
package com.velbelix.clerk.activity.inventory;

import android.view.View;

import com.velbelix.clerk.R;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.util.StringUtils;

class InventorySearchSubmitListener implements View.OnClickListener {

    final InventorySearchActivity activity;

    InventorySearchSubmitListener(InventorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty searchEdit only shows a prompt.
        if (!StringUtils.isNotEmpty(activity.searchEdit.getText().toString())) {

            activity.showToast(activity.getString(R.string.input_search_content));

        } else {
            //这里要传递给搜索界面一个参数，用来区分，条形码模式还是详细模式
            Navigator.getInstance().openInventorySearch(activity.modeDefault, activity.searchEdit.getText().toString());
        }
    }
}
