/*
 * Calls Navigator's openSet with MainActivity's loading flag, which MenuCallback sets when it
 * finds one specific menu id.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

class ServiceClickListener implements View.OnClickListener {
    final MainActivity activity;
    ServiceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openSet(activity.loading);
    }
}
