package com.velbelix.clerk.view.photo;

import android.view.View;

/**
 * "从相册选择": the listener picks a photo from the gallery.
 */
class GalleryOptionListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        if (PhotoPicker.listener != null) {
            PhotoPicker.listener.onGallerySelected();
        }
    }
}
