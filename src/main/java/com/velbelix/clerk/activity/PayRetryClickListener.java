/*
 * Click listener on PayResultActivity that returns to the main screen through Navigator, whatever
 * view was clicked.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

class PayRetryClickListener implements View.OnClickListener {

    final PayResultActivity activity;

    PayRetryClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Navigator.getInstance().returnToMain();
    }
}
