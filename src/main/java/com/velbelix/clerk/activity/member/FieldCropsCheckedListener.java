/*
 * Check-change listener that enables the amount field only while the circulation checkbox is
 * ticked.
 */
package com.velbelix.clerk.activity.member;

import android.widget.CompoundButton;

class FieldCropsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final FieldCropsActivity activity;

    FieldCropsCheckedListener(FieldCropsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // It reads circulationCheck itself instead of isChecked, so the outcome is the same
        // whichever button fired the event.
        if (activity.circulationCheck.isChecked()) {
            activity.amountEdit.setEnabled(true);
        } else {
            activity.amountEdit.setEnabled(false);
        }
    }
}
