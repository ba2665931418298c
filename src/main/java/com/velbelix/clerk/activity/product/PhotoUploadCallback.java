/*
 * Receives the result of uploading one picked photo. On success it adds an EditBean, holding the
 * local PhotoInfo and the server's file id, to the activity's photoList and refreshes the grid. On
 * failure it shows the server's message. Progress ticks show the activity's upload bar and set its
 * value, and onFinish hides the bar.
 */
package com.velbelix.clerk.activity.product;

import com.velbelix.clerk.bean.normal.EditBean;
import com.velbelix.clerk.bean.normal.FileUploadResultBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.Logger;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 上传图片回调
 */
class PhotoUploadCallback extends ApiCallback<FileUploadResultBean> {
    private final ProductEditActivity activity;
    private final cn.finalteam.galleryfinal.model.PhotoInfo photoInfo;

    PhotoUploadCallback(ProductEditActivity activity, cn.finalteam.galleryfinal.model.PhotoInfo photoInfo) {
        this.activity = activity;
        this.photoInfo = photoInfo;
    }

    @Override
    public void onSuccess(FileUploadResultBean data, String message) {
        EditBean bean = new EditBean();
        bean.setPhotoInfo(photoInfo);
        // The file id from the response becomes the cell's upload id, the same field that loaded
        // photos fill from their map key.
        bean.setUploadId(data.getFile_id());
        activity.photoList.add(bean);
        activity.photoAdapter.setItems(activity.photoList);
        activity.photoAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onFailure(int code, String info) {
        DialogHelper.showMessage("", info, "确定", false);
        return super.onFailure(code, info);
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
        // Progress shows the bar again on every tick, so it stays visible until onFinish hides it.
        activity.showUploadProgress(true);
        activity.uploadProgressBar.setProgress(progress);
        Logger.debug(String.format("____progrsss:%s", progress));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.showUploadProgress(false);
    }
}
