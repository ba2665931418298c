/*
 * Click listener that only shows ScanProductActivity's error message saying the feature is not
 * open yet.
 */
package com.velbelix.clerk.activity;

import android.view.View;

class ScanUnavailableClickListener implements View.OnClickListener {

    final ScanProductActivity activity;

    ScanUnavailableClickListener(ScanProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showError("此功能还没开放");
    }
}
