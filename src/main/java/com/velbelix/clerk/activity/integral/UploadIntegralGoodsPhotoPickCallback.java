package com.velbelix.clerk.activity.integral;

import android.os.Bundle;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.clerk.image.ImageFileSaver;
import com.velbelix.clerk.image.LoadingDialogManager;
import com.velbelix.clerk.util.Logger;

import java.util.List;

/**
 * 照片选取回调
 */
class UploadIntegralGoodsPhotoPickCallback implements GalleryFinal.OnHanlderResultCallback {

    final UploadIntegralGoodsActivity activity;

    UploadIntegralGoodsPhotoPickCallback(UploadIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        if (resultList != null) {
            // The loading dialog is shown here; the activity hides it once the upload starts.
            LoadingDialogManager.getInstance().show();
            // Only the first picked photo goes on to the background handler.
            PhotoInfo photoInfo = resultList.get(0);
            Logger.info(String.format("_________%s", ImageFileSaver.getFileSize(photoInfo.getPhotoPath(), 3)));
            Bundle bundle = new Bundle();
            // The handler receives the photo serialized under the key photoinfo.
            bundle.putSerializable("photoinfo", photoInfo);
            activity.sendHandlerMessage(activity.getBackHandler(), 0, bundle);
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
    }
}
