package com.velbelix.clerk.activity.set;

import android.os.Bundle;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.clerk.image.LoadingDialogManager;

import java.util.List;

class PhotoPickCallback implements GalleryFinal.OnHanlderResultCallback {
    final StoreInformationActivity activity;

    PhotoPickCallback(StoreInformationActivity activity) {
        super();
        this.activity = activity;
    }

    //选择图片回调
    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        // Only the first picked photo is used. The loading dialog is shown before the background
        // handler receives the photo under "photoinfo".
        if (resultList != null) {
            LoadingDialogManager.getInstance().show();
            PhotoInfo photoInfo = resultList.get(0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("photoinfo", photoInfo);
            activity.sendHandlerMessage(activity.getBackHandler(), 0, bundle);
        }
    }

    /**
     * On this path no message is shown and the loading dialog is not opened.
     */
    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }
}
