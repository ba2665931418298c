package com.velbelix.clerk.activity.set;

import android.os.Bundle;

import cn.finalteam.galleryfinal.b.b_2;
import cn.finalteam.galleryfinal.f.a_2;

import com.velbelix.clerk.image.LoadingDialogManager;

import java.util.List;

class PhotoPickCallback implements a_2 {
    final StoreInformationActivity activity;

    PhotoPickCallback(StoreInformationActivity activity) {
        super();
        this.activity = activity;
    }

    //选择图片回调
    @Override
    public void a(int requestCode, List<b_2> resultList) {
        // Only the first picked photo is used. The loading dialog is shown before the crop screen
        // receives the photo under "photoinfo".
        if (resultList != null) {
            LoadingDialogManager.getInstance().show();
            b_2 photoInfo = resultList.get(0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("photoinfo", photoInfo);
            activity.startCropActivity(activity.getCropClass(), 0, bundle);
        }
    }

    /**
     * On this path no message is shown and the loading dialog is not opened.
     */
    @Override
    public void a(int requestCode, String errorMsg) {

    }
}
