/*
 * Mirrors the staff status radio group into the activity. It marks the chosen child view as
 * selected and stores the numeric status: 1 for enabled, 0 for disabled.
 */
package com.velbelix.clerk.activity.Staff;

import android.widget.RadioGroup;

import com.velbelix.clerk.R;

class StaffStatusCheckListener implements RadioGroup.OnCheckedChangeListener {

	final StaffRedactActivity activity;

	StaffStatusCheckListener(StaffRedactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.rb_valid:
				// The highlight follows child order: index 0 pairs with rb_valid and index 1 with
				// rb_invalid. Reordering the group's children would highlight the wrong button.
				activity.statusGroup.getChildAt(0).setSelected(true);
				activity.statusGroup.getChildAt(1).setSelected(false);
				activity.status = 1; //1为可用
				break;
			case R.id.rb_invalid:
				activity.statusGroup.getChildAt(0).setSelected(false);
				activity.statusGroup.getChildAt(1).setSelected(true);
				activity.status = 0; //0为禁用
				break;
			default:
				break;
		}
	}
}
