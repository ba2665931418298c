/*
 * Clears all selections in the activity's radio group whenever the view this listener is attached
 * to gains focus; losing focus changes nothing.
 */
package com.velbelix.clerk.activity.product;

import android.view.View;

class ProductFocusListener implements View.OnFocusChangeListener {
    final ProductEditActivity activity;

    ProductFocusListener(ProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.radioGroup.clearCheck();
        }
    }
}
