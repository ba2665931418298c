/*
 * Rebuilds EditBean objects from a Parcel for Android's Parcelable machinery; createFromParcel and
 * newArray just hand off to the typed readEditBean and newEditBeanArray methods.
 */
package com.velbelix.clerk.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import cn.finalteam.galleryfinal.model.PhotoInfo;

final class EditBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readEditBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newEditBeanArray(size);
    }

    /**
     * Reads title, photo info and upload id in this fixed order, which must match the order they
     * were written in; readValue gives back null if null was written for the photo.
     */
    public EditBean readEditBean(Parcel source) {
        String title = source.readString();
        PhotoInfo photoInfo = (PhotoInfo) source.readValue(PhotoInfo.class.getClassLoader());
        String uploadId = source.readString();

        EditBean editBean = new EditBean();
        editBean.setTitle(title);
        editBean.setPhotoInfo(photoInfo);
        editBean.setUploadId(uploadId);
        return editBean;
    }

    public EditBean[] newEditBeanArray(int size) {
        return new EditBean[size];
    }
}
