/*
 * Handles taps on the edit screen's photo grid. A cell with no photo acts as the add button: it
 * opens the photo picker, first asking for storage write permission on API 23 and above, and
 * refuses once the grid holds four or more cells. Tapping a cell that has a photo removes that
 * photo from the activity's photoList and refreshes the adapter.
 */
package com.velbelix.clerk.activity.product;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.normal.EditBean;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.photo.PhotoPicker;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    private final ProductEditActivity activity;

    PhotoItemClickListener(ProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        EditBean bean = activity.photoAdapter.getEditBean(position);
        if (bean.getPhotoInfo() == null) {
            // The adapter count includes the empty cell tapped here. At 4 or more cells, the limit
            // message is shown and the picker is not opened.
            if (activity.photoAdapter.getCount() >= 4) {
                DialogHelper.showMessage("", "最多只能上传3张图片", "确定", false);
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 101 marks this request in the activity's permission result.
                        // The picker is not opened in this branch.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                    } else {
                        //选择图片
                        PhotoPicker.setListener(activity);
                        // The activity is set as the picker's listener before show(), so the
                        // selection comes back to it.
                        PhotoPicker.show();
                    }
                } else {
                    //选择图片
                    PhotoPicker.setListener(activity);
                    // Below API 23, the picker is skipped if the activity is already finishing.
                    if (!activity.isFinishing()) {
                        PhotoPicker.show();
                    }
                }
            }
        } else {
            // The same position indexes photoList and the adapter, which is handed that list again
            // right after, so the two stay in step.
            activity.photoList.remove(position);
            activity.photoAdapter.setItems(activity.photoList);
            activity.photoAdapter.notifyDataSetChanged();
        }
    }
}
