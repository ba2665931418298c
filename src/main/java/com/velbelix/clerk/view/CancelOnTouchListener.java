/*
 * Cancels the money animation dialog on any touch; returning false leaves the touch event
 * unconsumed.
 */
package com.velbelix.clerk.view;

import android.view.MotionEvent;
import android.view.View;

class CancelOnTouchListener implements View.OnTouchListener{
    final MoneyAnimationDialog dialog;

    CancelOnTouchListener(MoneyAnimationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.cancel();
        return false;
    }
}
