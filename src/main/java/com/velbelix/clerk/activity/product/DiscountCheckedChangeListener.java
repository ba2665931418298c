/*
 * Recomputes the VIP price on the edit screen whenever a discount radio button is chosen. It
 * multiplies the retail price by the chosen rate and formats the result with the DecimalFormat
 * passed in. It also stores the rate in the activity's discountRate and sets discountChanged.
 */
package com.velbelix.clerk.activity.product;

import android.widget.RadioGroup;

import com.velbelix.clerk.R;

import java.text.DecimalFormat;

/**
 * 设置打折
 */
class DiscountCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final ProductEditActivity activity;
    private final DecimalFormat format;

    DiscountCheckedChangeListener(ProductEditActivity activity, DecimalFormat format) {
        this.activity = activity;
        this.format = format;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An empty retail price clears the VIP price. Non-numeric text, such as a lone ".", leaves
        // the VIP price as it was.
        if (activity.retailPriceEdit.getText().toString() != null && !activity.retailPriceEdit.getText().toString().equals("")) {
            double priceAfterFormat;
            try {
                priceAfterFormat = Double.parseDouble(activity.retailPriceEdit.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            String price = null;
            // This flag is set as soon as the retail price parses, even when no case below matches
            // and the VIP price stays as it was.
            activity.discountChanged = true;
            switch (checkedId) {
                case R.id.rb_discount_no:
                    // Each case also checks isChecked, so it applies only while that button really
                    // is the checked one.
                    if (activity.noDiscountRadio.isChecked()) {
                        price = format.format(priceAfterFormat);
                        activity.discountRate = 1;
                    }
                    break;
                case R.id.rb_discount_98:
                    if (activity.discount98Radio.isChecked()) {
                        // Example: a retail price of 100 with the 98% button gives 98.0 before
                        // formatting and sets discountRate to 0.98. The text shown depends on the
                        // format's pattern.
                        price = format.format(priceAfterFormat * 0.98);
                        activity.discountRate = 0.98;
                    }
                    break;
                case R.id.rb_discount_95:
                    if (activity.discount95Radio.isChecked()) {
                        price = format.format(priceAfterFormat * 0.95);
                        activity.discountRate = 0.95;
                    }
                    break;
                case R.id.rb_discount_9:
                    if (activity.discount90Radio.isChecked()) {
                        price = format.format(priceAfterFormat * 0.9);
                        activity.discountRate = 0.9;
                    }
                    break;
            }
            // An unmatched checkedId, such as -1 after the group is cleared, leaves price null, so
            // the VIP field is not touched.
            if (price != null) {
                activity.vipPriceEdit.setText(price);
            }
        } else {
            activity.vipPriceEdit.setText("");
        }

    }
}
