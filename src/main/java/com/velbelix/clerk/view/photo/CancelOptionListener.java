/*
 * Closes the photo sheet when cancel is tapped, without notifying the listener.
 */
package com.velbelix.clerk.view.photo;

import android.view.View;

/**
 * "取消": closes the sheet.
 */
class CancelOptionListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        PhotoPicker.dismiss();
    }
}
