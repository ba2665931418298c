/*
 * Handles taps on the upload screen's photo grid, but only while canEdit is true. A tile without a
 * photo opens the photo picker, first requesting storage permission on API 23 and later if it is
 * missing. A tile with a photo is removed from the list. The activity is given to PhotoPicker as
 * its listener.
 */
package com.velbelix.clerk.activity.integral;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.photo.PhotoPicker;

/**
 * 上传照片点击监听器
 */
class UploadIntegralGoodsPhotoClickListener implements AdapterView.OnItemClickListener {

    final UploadIntegralGoodsActivity activity;

    UploadIntegralGoodsPhotoClickListener(UploadIntegralGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.canEdit) {
            if (activity.editAdapter.getEditBean(position).getPhotoInfo() == null) {
                // The count includes the empty add tile, so three photos plus the add tile make
                // four items and reach the limit.
                if (activity.editAdapter.getCount() >= 4) {
                    DialogHelper.showMessage("", "最多只能上传3张图片", "确定", false);
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // When permission is missing, only the request is made, with code 101,
                            // and the picker does not open on this tap.
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                        } else {
                            PhotoPicker.setListener(activity);
                            PhotoPicker.show();
                        }
                    } else {
                        PhotoPicker.setListener(activity);
                        if (!activity.isFinishing()) {
                            PhotoPicker.show();
                        }
                    }
                }
            } else {
                // 删除图片
                activity.editBeans.remove(position);
                activity.editAdapter.notifyDataSetChanged();
            }
        }
    }
}
