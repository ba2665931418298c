/*
 * Toggles the check flag of the menu at its bound position, then calls notifyDataSetChanged so the
 * list redraws the row with the new color and box state.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

class PermissionCheckListener implements View.OnClickListener {
    final PermissionAdapter adapter;
    final int position;

    PermissionCheckListener(PermissionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.menuList.get(position).setCheck(!adapter.menuList.get(position).isCheck());
        adapter.notifyDataSetChanged();
    }
}
