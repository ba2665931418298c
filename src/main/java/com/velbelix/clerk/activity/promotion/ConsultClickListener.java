/*
 * Click handler for the title bar's right-hand text; it ignores the clicked view and calls
 * Navigator's openPromotionFinish.
 */
package com.velbelix.clerk.activity.promotion;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

class ConsultClickListener implements View.OnClickListener {
    final PromotionActivity activity;

    ConsultClickListener(PromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openPromotionFinish();
    }
}
