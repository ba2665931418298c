/*
 * Toggles the check flag of the tapped menu entry in the staff edit screen's adapter, then tells
 * the adapter to redraw so the row shows its new state.
 */
package com.velbelix.clerk.activity.Staff;

import android.view.View;
import android.widget.AdapterView;

class StaffItemCheckListener implements AdapterView.OnItemClickListener {

	final StaffRedactActivity activity;

	StaffItemCheckListener(StaffRedactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		boolean checked = activity.menuAdapter.getMenu(position).isCheck();
		activity.menuAdapter.getMenu(position).setCheck(!checked);
		activity.menuAdapter.notifyDataSetChanged();
	}
}
