/*
 * Receives the result of a store image upload, keeps it on the activity, and then requests the
 * file's URL. The FileUrlCallback is given this object as owner so it can reach the activity.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.bean.normal.FileUploadResultBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.util.Logger;

class FileUploadCallback extends ApiCallback<FileUploadResultBean> {
    final StoreInformationActivity activity;

    FileUploadCallback(StoreInformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(FileUploadResultBean data, String msg) {
        FileUploadResultBean result;
        // A null reply falls back to the result kept from an earlier upload.
        if (data != null) {
            result = data;
            activity.uploadResult = result;
        } else {
            result = activity.uploadResult;
        }
        Logger.error("RESULTBEAN", result.getFile_id());
        // The request reads activity.uploadResult, which holds the same object as result in both
        // branches.
        ApiClient.getFileUrl(activity.uploadResult.getFile_id(),
                new FileUrlCallback(this));
    }
}
