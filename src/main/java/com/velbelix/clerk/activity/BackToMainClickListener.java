/*
 * Opens the main screen through Navigator, then finishes the offline-pay activity it was built
 * with, so that activity is removed from the back stack.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

class BackToMainClickListener implements View.OnClickListener {

    final OffLinePayActivity activity;

    BackToMainClickListener(OffLinePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Navigator.getInstance().openMain();
        activity.finish();
    }
}
