/*
 * Sets up the confirmation form from a server string. A null or empty value clears the phone field
 * and leaves it and the agreement box editable and unchecked. Any other value is shown in the
 * phone field, the box is checked, and both are disabled.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.http.ApiCallback;

class ConfirmTrainCallback extends ApiCallback<String> {

    final ConfirmTrainActivity activity;

    ConfirmTrainCallback(ConfirmTrainActivity activity){
        this.activity = activity;
    }


    @Override
    public void onSuccess(String data, String msg) {
        if (data==null||data.equals("")) {
            activity.phoneEditText.setText("");
            activity.phoneEditText.setEnabled(true);
            activity.agreementCheckBox.setChecked(false);
            activity.agreementCheckBox.setEnabled(true);
        } else {
            activity.phoneEditText.setText(data);
            activity.phoneEditText.setEnabled(false);
            activity.agreementCheckBox.setChecked(true);
            activity.agreementCheckBox.setEnabled(false);

        }
    }
}
