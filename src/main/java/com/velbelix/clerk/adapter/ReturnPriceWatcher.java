/*
 * Watches a cashier row's quantity field. It removes a second decimal point as it is typed and
 * parses the settled text into the adapter's returnPrice. It then reposts the adapter's
 * returnPriceTask 1500 ms later, cancelling the previous post, so only the last edit in a burst
 * reaches the listener. Empty or unparsable text is reported as 1.
 */
package com.velbelix.clerk.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.InputMedthEditText;

class ReturnPriceWatcher implements TextWatcher {


    final ProductCashierAdapter owner;
    final InputMedthEditText editText;
    final int position;

    ReturnPriceWatcher(ProductCashierAdapter product, InputMedthEditText editText, int position) {
        owner = product;
        this.editText = editText;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //读取输入框信息
        if (editText.getText().toString().contains(".") && s.toString().charAt(s.toString().length() - 1) == '.'
                && editText.getText().toString().indexOf(".") != editText.getText().toString().length() - 1) {
            // Drops the last character, for example "1.2." becomes "1.2". This setText re-enters
            // the watcher with the trimmed text.
            editText.setText(editText.getText().toString().substring(0, editText.getText().toString().length() - 1));
            editText.setSelection(editText.getText().toString().length());
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        // Applies the same second-dot check to the settled text, so the parsed string never holds
        // two dots.
        if (editText.getText().toString().contains(".") && editable.toString().charAt(editable.toString().length() - 1) == '.'
                && editText.getText().toString().indexOf(".") != editText.getText().toString().length() - 1) {
            // The length comes from the field, which matches the editable passed in here, so one
            // trailing character is cut.
            str = str.substring(0, editText.getText().toString().length() - 1);
        }

        //延迟处理
        owner.returnPriceIndex = position;
        // Cancelling first means a burst of edits, even across rows, leaves just one pending task
        // that reports the last row and value.
        owner.handler.removeCallbacks(owner.returnPriceTask);
        System.out.println("我需要的价格-------"+str);

        //数量更改回调
        if (StringUtils.isNotEmpty(str)) {
            // For example, "3" gives 3.0 and "2.5" gives 2.5.
            try {
                owner.returnPrice = Double.parseDouble(str);
            } catch (Exception e) {
                // A string that does not parse, for example ".", is reported as quantity 1.
                owner.returnPrice = 1;
            }
        } else {
            // An empty field is also reported as 1.
            owner.returnPrice = 1;
        }

        // The task reads returnPriceIndex and returnPrice only when it runs, after 1500 ms with no
        // further edits.
        owner.handler.postDelayed(owner.returnPriceTask, 1500);
    }

}
