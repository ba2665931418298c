/*
 * Stores the label text of the checked card type radio button as the activity's card type. It
 * looks the button up through the group's current checked id rather than the id argument.
 */
package com.velbelix.clerk.activity.active;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class CardTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final ActiveCardActivity activity;

    CardTypeCheckListener(ActiveCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        int checkId = radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) activity.findViewById(checkId);
        activity.cardType = radioButton.getText().toString();
    }
}
