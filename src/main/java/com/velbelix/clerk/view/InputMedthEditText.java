package com.velbelix.clerk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's text field, for typed keys and for barcode-scanner keyboards alike: a long press
 * opens the system input method picker, so the clerk can switch between the two.
 */
public class InputMedthEditText extends EditText {

    public InputMedthEditText(Context context) {
        super(context);
        init();
    }

    public InputMedthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputMedthEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnLongClickListener(new InputMethodPickerLongClickListener(this));
    }
}
