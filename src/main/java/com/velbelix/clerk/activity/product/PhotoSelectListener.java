package com.velbelix.clerk.activity.product;

import android.os.Bundle;

import com.velbelix.clerk.image.FileSizeUtils;
import com.velbelix.clerk.image.LoadingDialogManager;
import com.velbelix.clerk.util.Logger;

import java.util.List;

//选择图片后回调
class PhotoSelectListener implements cn.finalteam.galleryfinal.f.a_2 {

    private final ProductEditActivity activity;

    PhotoSelectListener(ProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i, List<cn.finalteam.galleryfinal.b.b_2> list) {
        // A null list does nothing. Only the first selected photo is used; it goes to the crop
        // screen with request code 0 under "photoinfo".
        if (list != null) {
            // The loading dialog is shown here and is not dismissed in this class.
            LoadingDialogManager.getInstance().show();
            cn.finalteam.galleryfinal.b.b_2 photo = list.get(0);
            Logger.debug(String.format("_________%s", FileSizeUtils.getFileSize(photo.c(), 3)));
            Bundle bundle = new Bundle();
            bundle.putSerializable("photoinfo", photo);
            activity.openActivityForResult(activity.getPhotoCropActivity(), 0, bundle);
        }
    }

    @Override
    public void a(int i, String s) {

    }
}
