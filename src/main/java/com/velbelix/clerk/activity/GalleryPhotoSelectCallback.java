package com.velbelix.clerk.activity;

import android.os.Bundle;

import cn.finalteam.galleryfinal.b.b_2;
import cn.finalteam.galleryfinal.f.a_2;

import java.util.List;

/**
 * Gallery result: previews the first picked item; a null list does nothing.
 */
class GalleryPhotoSelectCallback implements a_2 {
    final SubmitInformationActivity activity;

    GalleryPhotoSelectCallback(SubmitInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int reqeustCode, List<b_2> resultList) {
        if (resultList != null) {
            b_2 photoInfo = resultList.get(0);
            Bundle bundle = new Bundle();
            // Passed under the "photoinfo" key, with request code 0.
            bundle.putSerializable("photoinfo", photoInfo);
            activity.startPreview(activity.createPreviewIntent(), 0, bundle);
        }
    }

    @Override
    public void a(int requestCode, String errorMsg) {
    }
}
