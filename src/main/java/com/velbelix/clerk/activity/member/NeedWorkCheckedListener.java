/*
 * Switches the need-work section of WorkRegisterActivity when the need-work radio changes. Checked
 * shows the panel and sets workFlag to "1". Unchecked hides the panel, sets workFlag to "0" and
 * clears every area, work type, date and other entry through resetForm.
 */
package com.velbelix.clerk.activity.member;

import android.view.View;
import android.widget.CompoundButton;

class NeedWorkCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final WorkRegisterActivity activity;

  NeedWorkCheckedListener( WorkRegisterActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The radio's current state is read directly, so the branch matches the radio whatever
        // isChecked argument arrived.
        if ( this.activity.needWorkRadio.isChecked()) {
            // INVISIBLE rather than GONE, so the hidden panel still takes up its space in the
            // layout.
            this.activity.needWorkLayout.setVisibility(View.VISIBLE);
            this.activity.workFlag="1";
        } else {
            this.activity.needWorkLayout.setVisibility(View.INVISIBLE);
            this.activity.workFlag="0";
            // Because the form is cleared here, a later save with workFlag "0" sends empty area
            // and work codes.
            this.activity.resetForm();
        }
    }
}
