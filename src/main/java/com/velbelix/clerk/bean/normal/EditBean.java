package com.velbelix.clerk.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * One photo slot of a goods form: the local photo picked and, once it is uploaded, the file id the
 * server gave it.
 */
public class EditBean implements Parcelable {
    private String title;
    private PhotoInfo photoInfo;
    private String uploadId;

    public static final Creator<EditBean> CREATOR = new EditBeanCreator();

    public EditBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PhotoInfo getPhotoInfo() {
        return photoInfo;
    }

    public void setPhotoInfo(PhotoInfo photoInfo) {
        this.photoInfo = photoInfo;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order EditBeanCreator reads: title, photo info, upload id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeValue(this.photoInfo);
        dest.writeString(this.uploadId);
    }
}
