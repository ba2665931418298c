/*
 * Receives the password typed into an input dialog and submits a training confirmation. An empty
 * password only shows the input_password prompt. Otherwise the phone field's current text and the
 * password go to ApiClient.confirmTraining, with a ConfirmRequestCallback that keeps this listener
 * so the result can later close the activity.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.R;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;

class ConfirmPasswordListener implements DialogHelper.InputCallback {

    final ConfirmTrainActivity activity;

    ConfirmPasswordListener(ConfirmTrainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm(String password) {
        if(!StringUtils.isNotEmpty(password)){
            DialogHelper.showMessage("", activity.getResources().getString(R.string.input_password), "确定", false);
        }else {
            System.out.println("------------------------"+activity.phoneEditText.getText().toString());
            ApiClient.confirmTraining(activity.phoneEditText.getText().toString(), password, new ConfirmRequestCallback(this));
        }

    }
}
