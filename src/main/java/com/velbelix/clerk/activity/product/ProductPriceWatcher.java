package com.velbelix.clerk.activity.product;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;

/**
 * Keeps vipPriceEdit in step with retailPriceEdit: the VIP price is the retail price times the
 * activity's discountRate, written through the given DecimalFormat.
 */
class ProductPriceWatcher implements TextWatcher {
    final ProductEditActivity activity;
    final DecimalFormat format;

    ProductPriceWatcher(ProductEditActivity activity, DecimalFormat format) {
        this.activity = activity;
        this.format = format;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Reads retailPriceEdit directly rather than the Editable argument.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (activity.retailPriceEdit.getText().toString() == null || activity.retailPriceEdit.getText().toString().equals("")) {
            // An empty price always clears the amount, even when the rate is disabled.
            activity.vipPriceEdit.setText("");
        } else {
            // The price text must parse as a double; Double.parseDouble throws
            // NumberFormatException for anything else, which leaves the amount as it was.
            double price;
            try {
                price = Double.parseDouble(activity.retailPriceEdit.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            // With the rate disabled, a non-empty price leaves the amount as it was.
            if (activity.discountChanged) {
                // For example, price 12.5 with rate 0.8 gives 10.0 before formatting.
                String amount = format.format(price * activity.discountRate);
                activity.vipPriceEdit.setText(amount);
            }
        }
    }
}
