package com.velbelix.clerk.view;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.velbelix.clerk.R;
import com.velbelix.clerk.http.ApiClient;

/**
 * Receives the fix of the automatic positioning. A good fix is sent to the server, whose matching
 * province, city, district and street AreaResultCallback puts into the dialog; a failed fix only
 * gives the positioning button back.
 */
class AreaLocationListener implements AMapLocationListener {
    final AreaChoiceDialog dialog;

    AreaLocationListener(AreaChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null && location.getErrorCode() == 0) {
            ApiClient.getAreaByLocation(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()),
                    new AreaResultCallback(this));
        } else {
            Log.e("AreaLocation", location == null ? "no location" : location.getErrorCode() + ":" + location.getErrorInfo());
            dialog.automaticButton.setText(dialog.context.getResources().getString(R.string.automatic_positioning));
            dialog.automaticButton.setEnabled(true);
        }
    }
}
