/*
 * Handles the reply to uploading one picked photo. On success, a new item pairs the local photo
 * with the server's file id and is appended to the activity's list, and the grid gets the adapter
 * again. A failure shows the server message and then uses the base handling.
 */
package com.velbelix.clerk.activity.integral;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.clerk.bean.normal.EditBean;
import com.velbelix.clerk.bean.normal.FileUploadResultBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 图片上传回调
 */
class UploadIntegralGoodsImageUploadCallback extends ApiCallback<FileUploadResultBean> {

    final UploadIntegralGoodsActivity activity;
    final PhotoInfo photo;

    UploadIntegralGoodsImageUploadCallback(UploadIntegralGoodsActivity activity, PhotoInfo photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void onSuccess(FileUploadResultBean bean, String rawResponse) {
        // 构造编辑项
        EditBean item = new EditBean();
        item.setPhotoInfo(photo);
        item.setUploadId(bean.getFile_id());
        // The new item goes after every existing item, including any empty add tile.
        activity.editBeans.add(item);
        activity.editAdapter.setEditMode(false);
        activity.editAdapter.setItems(activity.editBeans);
        // Setting the adapter again redraws the grid with the updated list and the delete icons
        // shown.
        activity.imageGrid.setAdapter(activity.editAdapter);
    }

    @Override
    public boolean onFailure(int status, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(status, message);
    }
}
