/*
 * Runs as the confirm action of the location prompt: it shows the positioning label, disables the
 * button and starts a one-shot client built by the dialog.
 */
package com.velbelix.clerk.view;

import com.amap.api.location.AMapLocationClient;
import com.velbelix.clerk.R;

class AutoLocateCallback implements DialogHelper.ActionCallback {
    final AreaChoiceDialog dialog;

    AutoLocateCallback(AreaChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.automaticButton.setText(dialog.context.getResources().getString(R.string.positioning));
        dialog.automaticButton.setEnabled(false);
        AMapLocationClient mLocationClient = dialog.createLocationClient(true);
        mLocationClient.startLocation();
    }
}
