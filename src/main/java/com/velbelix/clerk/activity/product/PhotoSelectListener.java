package com.velbelix.clerk.activity.product;

import android.os.Bundle;

import com.velbelix.clerk.image.ImageFileSaver;
import com.velbelix.clerk.image.LoadingDialogManager;
import com.velbelix.clerk.util.Logger;

import java.util.List;

//选择图片后回调
class PhotoSelectListener implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {

    private final ProductEditActivity activity;

    PhotoSelectListener(ProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHanlderSuccess(int i, List<cn.finalteam.galleryfinal.model.PhotoInfo> list) {
        // A null list does nothing. Only the first selected photo is used; it goes to the
        // background handler with message code 0 under "photoinfo".
        if (list != null) {
            // The loading dialog is shown here and is not dismissed in this class.
            LoadingDialogManager.getInstance().show();
            cn.finalteam.galleryfinal.model.PhotoInfo photo = list.get(0);
            Logger.debug(String.format("_________%s", ImageFileSaver.getFileSize(photo.getPhotoPath(), 3)));
            Bundle bundle = new Bundle();
            bundle.putSerializable("photoinfo", photo);
            activity.sendHandlerMessage(activity.getBackHandler(), 0, bundle);
        }
    }

    @Override
    public void onHanlderFailure(int i, String s) {

    }
}
