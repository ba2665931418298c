/*
 * Keeps the add screen's status in step with its radio group. Choosing the valid button marks the
 * first child selected and sets status to 1. Choosing the invalid button marks the second child
 * and sets status to 0, which submitAdd sends as a string. Any other checked id leaves the state
 * unchanged.
 */
package com.velbelix.clerk.activity.Staff;

import android.widget.RadioGroup;

import com.velbelix.clerk.R;

class StatusCheckListener implements RadioGroup.OnCheckedChangeListener {
    final StaffAddActivity activity;

    StatusCheckListener(StaffAddActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_valid:
                //选择生效
                activity.statusGroup.getChildAt(0).setSelected(true);
                activity.statusGroup.getChildAt(1).setSelected(false);
                activity.status = 1;
                break;
            case R.id.rb_invalid:
                //选择失效
                activity.statusGroup.getChildAt(0).setSelected(false);
                activity.statusGroup.getChildAt(1).setSelected(true);
                activity.status = 0;
                break;
        }
    }
}
