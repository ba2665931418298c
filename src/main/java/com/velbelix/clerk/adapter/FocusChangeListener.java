/*
 * Shows a toast whenever the field it is attached to loses focus; gaining focus does nothing, and
 * the adapter is only stored.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

import com.velbelix.clerk.util.AppInfo;

class FocusChangeListener implements View.OnFocusChangeListener {
    final ProductAdapter adapter;

    FocusChangeListener(ProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            AppInfo.showToast("out");
        }
    }
}
