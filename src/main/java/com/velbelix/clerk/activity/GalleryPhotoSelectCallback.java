package com.velbelix.clerk.activity;

import android.os.Bundle;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

/**
 * Gallery result: hands the first picked item to the background handler; a null list does nothing.
 */
class GalleryPhotoSelectCallback implements GalleryFinal.OnHanlderResultCallback {
    final SubmitInformationActivity activity;

    GalleryPhotoSelectCallback(SubmitInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (resultList != null) {
            PhotoInfo photoInfo = resultList.get(0);
            Bundle bundle = new Bundle();
            // Passed under the "photoinfo" key, with message code 0.
            bundle.putSerializable("photoinfo", photoInfo);
            activity.sendHandlerMessage(activity.getBackHandler(), 0, bundle);
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
    }
}
