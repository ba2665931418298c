/*
 * Watches a cashier row's price field. It removes a second decimal point as it is typed and parses
 * the settled text, minus any ￥ sign, into the adapter's userPrice. It then reposts userPriceTask
 * 1500 ms later, cancelling the previous post, so the listener hears only the last price in a
 * burst. Empty or unparsable text is reported as 0.
 */
package com.velbelix.clerk.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.InputMedthEditText;

class UserPriceWatcher implements TextWatcher {
    final ProductCashierAdapter owner;
    final InputMedthEditText editText;
    final int position;

    UserPriceWatcher(ProductCashierAdapter product, InputMedthEditText editText, int position) {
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
            // Drops the trailing second dot, for example "9.5." becomes "9.5". The setText call
            // re-enters this watcher.
            editText.setText(editText.getText().toString().substring(0, editText.getText().toString().length() - 1));
            editText.setSelection(editText.getText().toString().length());
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        // Repeats the second-dot check on the settled text, so "9.5." is parsed as "9.5".
        if (editText.getText().toString().contains(".") && editable.toString().charAt(editable.toString().length() - 1) == '.'
                && editText.getText().toString().indexOf(".") != editText.getText().toString().length() - 1) {
            str = str.substring(0, editText.getText().toString().length() - 1);
        }

        //延迟处理
        owner.userPriceIndex = position;
        // Cancels the pending post, so only the newest row and price survive the delay.
        owner.handler.removeCallbacks(owner.userPriceTask);

        //用户价格更改回调
        if (StringUtils.isNotEmpty(str.replace("￥",""))) {
            // The ￥ sign is removed before parsing. For example, "￥12.5" gives 12.5.
            try {
                owner.userPrice = Double.parseDouble(str.replace("￥",""));
            } catch (Exception e) {
                // Unparsable text such as "." is reported as price 0.
                owner.userPrice = 0;
            }
        } else {
            // Text that is empty, or only the ￥ sign, is also reported as 0.
            owner.userPrice = 0;
        }

        // The task reads userPriceIndex and userPrice after 1500 ms without further edits.
        owner.handler.postDelayed(owner.userPriceTask, 1500);
    }
}
