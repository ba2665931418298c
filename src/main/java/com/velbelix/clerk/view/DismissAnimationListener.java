/*
 * Cancels the MoneyAnimationDialog when the animation this listener is attached to ends. Start and
 * repeat events are ignored.
 */
package com.velbelix.clerk.view;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
    final MoneyAnimationDialog dialog;

    DismissAnimationListener(MoneyAnimationDialog moneyAnimationDialog) {
        dialog = moneyAnimationDialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // cancel() rather than dismiss(), so a cancel listener set on the dialog also fires.
        dialog.cancel();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
