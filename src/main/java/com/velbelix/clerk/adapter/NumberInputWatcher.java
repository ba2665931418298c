/*
 * Watches the quantity EditText of one product row. It cuts off a second decimal point, writes
 * each change into the product's num, and debounces the change notice. afterTextChanged removes
 * any pending refreshRunnable from the adapter's handler and posts it again, so only the last edit
 * in a quick burst reaches the listener.
 */
package com.velbelix.clerk.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.velbelix.clerk.util.StringUtils;

/**
 * 〈数量输入框监听器〉
 */
class NumberInputWatcher implements TextWatcher {

    final EditText editText;

    final int itemIndex;


    final ProductAdapter itemEditor;


    NumberInputWatcher(ProductAdapter itemEditor, EditText editText, int index) {

        this.itemEditor = itemEditor;

        this.editText = editText;

        this.itemIndex = index;
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 已有小数点时，去掉末尾再输入的小数点
        if (this.editText.getText().toString().contains(".")) {
            // Acts only when the newest text ends with '.'. If the field's first '.' is not that
            // last character, the new one is a second point and is cut off, so 1.5. becomes 1.5
            // with the cursor moved to the end.
            if (s.toString().charAt(s.toString().length() - 1) == '.') {
                if (this.editText.getText().toString().indexOf(".") != this.editText.getText().toString().length() - 1) {
                    this.editText.setText(this.editText.getText().toString().substring(0, this.editText.getText().toString().length() - 1));
                    this.editText.setSelection(this.editText.getText().toString().length());
                }
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        // 移除计时任务
        itemEditor.handler.removeCallbacks(itemEditor.refreshRunnable);

        // Empty text sets zero. Text that Double.valueOf can't parse, such as a lone '.', leaves
        // num at its previous value.
        if (!StringUtils.isNotEmpty(s.toString())) {

            // 数量为空时，设为0
            itemEditor.getProduct(itemIndex).setNum(0D);
        } else {

            try {

                // 更新数量
                itemEditor.getProduct(itemIndex).setNum(Double.valueOf(s.toString()));
            } catch (Exception e) {

            }

        }

        // 1.5秒后进行通知
        itemEditor.handler.postDelayed(itemEditor.refreshRunnable, 1500);
    }
}
