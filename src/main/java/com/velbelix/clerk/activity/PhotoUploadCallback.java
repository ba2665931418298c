/*
 * Completes a photo upload for the information form. On success it stores the returned file id,
 * the local path and a decoded preview in one of three slots. The slot is chosen by the activity's
 * photoType: 1 uses the idPositive slot, 2 the shop slot, 3 the business license slot, and any
 * other value touches none. On failure the chosen slot's image is reset to its placeholder
 * drawable and the message is toasted.
 */
package com.velbelix.clerk.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.FileUploadResultBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.Logger;
import com.velbelix.clerk.view.DialogHelper;

class PhotoUploadCallback extends ApiCallback<FileUploadResultBean> {
    final SubmitInformationActivity activity;
    final PhotoInfo photoInfo;

    PhotoUploadCallback(SubmitInformationActivity activity, PhotoInfo photoInfo) {
        this.activity = activity;
        this.photoInfo = photoInfo;
    }

    @Override
    public void onSuccess(FileUploadResultBean response, String msg) {
        // A null body is handled like a failure here: the server message is shown and no slot
        // changes.
        if (response == null) {
            DialogHelper.showMessage("", msg, "确定", false);
            return;
        }
        activity.uploadResult = response;
        // The file is decoded before the branch, so it is decoded even when photoType matches no
        // slot.
        Bitmap photo = BitmapFactory.decodeFile(photoInfo.getPhotoPath());
        // Example: photoType 2 sets shopPhotoId to the returned file id and shopPhotoPath to the
        // local path, and leaves the other two slots as they were.
        if (activity.photoType == 1) {
            activity.idPhotoId = activity.uploadResult.getFile_id();
            activity.idPhotoPath = photoInfo.getPhotoPath();
            activity.idPositiveImage.setImageBitmap(photo);
        } else if (activity.photoType == 2) {
            activity.shopPhotoId = activity.uploadResult.getFile_id();
            activity.shopPhotoPath = photoInfo.getPhotoPath();
            activity.shopPositiveImage.setImageBitmap(photo);
        } else if (activity.photoType == 3) {
            activity.businessLicenseId = activity.uploadResult.getFile_id();
            activity.businessLicensePath = photoInfo.getPhotoPath();
            activity.businessLicenseImage.setImageBitmap(photo);

        }
        Logger.error("RESULTBEAN", activity.uploadResult.getFile_id());
    }

    @Override
    public boolean onFailure(int errorCode, String message) {
        if (activity.photoType == 1) {
            activity.idPositiveImage.setImageResource(R.drawable.id_positive_bg);
        } else if (activity.photoType == 2) {
            activity.shopPositiveImage.setImageResource(R.drawable.store_positive_bg);
        } else if (activity.photoType == 3) {
            activity.businessLicenseImage.setImageResource(R.drawable.business_positive_bg);
        }
        activity.showToast(message);
        // The base ApiCallback decides the returned value after the placeholder and toast are
        // applied.
        return super.onFailure(errorCode, message);
    }
}
