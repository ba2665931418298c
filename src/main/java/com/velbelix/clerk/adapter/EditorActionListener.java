/*
 * Handles the keyboard action on a quantity field of ProductAdapter: when the user confirms, the
 * typed quantity is written to the product at the bound position and reported to the adapter's
 * listener through onDetailClick.
 */
package com.velbelix.clerk.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.util.Logger;
import com.velbelix.clerk.util.StringUtils;

class EditorActionListener implements TextView.OnEditorActionListener {
    final ProductAdapter adapter;
    final int position;

    EditorActionListener(ProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Logger.log("________" + actionId);
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            EditText editText = (EditText) v;
            if (!StringUtils.isNotEmpty(editText.getText().toString())) {
                AppInfo.showToast("请输入数量");
            } else {
                // getProduct maps the row position to hotProducts.get(position - 1);
                // Double.valueOf throws NumberFormatException on text that is not a number.
                adapter.getProduct(position).setNum(Double.valueOf(editText.getText().toString()));
                adapter.listener.onDetailClick(adapter.getProduct(position));
            }

        }
        // Returning false leaves the action unconsumed, so the default handling for it still runs.
        return false;
    }
}
