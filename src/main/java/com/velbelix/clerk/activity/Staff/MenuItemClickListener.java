/*
 * Toggles the checked flag of the tapped permission menu in the add screen's grid and redraws it;
 * collectInput later reads the checked set back from the adapter to build the role id string.
 */
package com.velbelix.clerk.activity.Staff;

import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final StaffAddActivity activity;

    MenuItemClickListener(StaffAddActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        boolean check = activity.menuAdapter.getMenu(position).isCheck();
        activity.menuAdapter.getMenu(position).setCheck(!check);
        activity.menuAdapter.notifyDataSetChanged();
    }
}
