package com.velbelix.clerk.view.photo;

import android.view.View;

/**
 * "拍照": the listener takes a photo with the camera.
 */
class CameraOptionListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        if (PhotoPicker.listener != null) {
            PhotoPicker.listener.onCameraSelected();
        }
    }
}
