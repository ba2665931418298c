/*
 * Keeps the preset amount radio buttons and the amount label in step with the typed recharge
 * amount.
 */
package com.velbelix.clerk.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RechargeAmountWatcher implements TextWatcher {
    final VipRechargeActivity activity;

    RechargeAmountWatcher(VipRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // At most one preset is unchecked per edit: the first checked one whose value no longer
        // matches the text. For example, with radio50 checked, text 55 unchecks it while text 50
        // keeps it checked.
        if (activity.radio10.isChecked() && !(activity.amountEdit.getText().toString()).equals("10")) {
            activity.radio10.setChecked(false);
        } else if (activity.radio20.isChecked() && !(activity.amountEdit.getText().toString()).equals("20")) {
            activity.radio20.setChecked(false);
        } else if (activity.radio50.isChecked() && !(activity.amountEdit.getText().toString()).equals("50")) {
            activity.radio50.setChecked(false);
        } else if (activity.radio100.isChecked() && !(activity.amountEdit.getText().toString()).equals("100")) {
            activity.radio100.setChecked(false);
        } else if (activity.radio200.isChecked() && !(activity.amountEdit.getText().toString()).equals("200")) {
            activity.radio200.setChecked(false);
        } else if (activity.radio500.isChecked() && !(activity.amountEdit.getText().toString()).equals("500")) {
            activity.radio500.setChecked(false);
        }
        // The label is refreshed on every edit; empty text gives just the currency sign.
        activity.amountText.setText(String.format("¥%s", activity.amountEdit.getText().toString()));
    }
}
