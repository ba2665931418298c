/*
 * Builds a SpannableString from a price string, adding the currency sign in front when it is
 * missing. The sign, and everything from the first dot to the end, are drawn at three quarters of
 * the normal size. A null or empty price clears the view.
 */
package com.velbelix.clerk.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a bare price such as "12.5" as "¥12.5", with the currency sign and the decimals smaller
 * than the whole yuan.
 */
public class PricesTextView extends TextView {
    private static final String CURRENCY = "¥";
    private static final float SMALL = 0.75f;

    public PricesTextView(Context context) {
        super(context);
    }

    public PricesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PricesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(String price) {
        if (price == null || price.length() == 0) {
            super.setText("");
            return;
        }
        // Example: "12.5" becomes "¥12.5", while "¥12.5" is kept as it is, so the sign is never
        // doubled.
        String text = price.startsWith(CURRENCY) ? price : CURRENCY + price;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new RelativeSizeSpan(SMALL), 0, CURRENCY.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For "¥12.5" the dot is at 3, so the span covers ".5"; for "¥12" there is no dot and only
        // the sign is shrunk.
        int dot = text.indexOf('.');
        if (dot > 0) {
            spannable.setSpan(new RelativeSizeSpan(SMALL), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(spannable);
    }
}
