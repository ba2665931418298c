/*
 * Supplies the Parcelable.Creator for PromotionFinishBean and, unlike the other creators here,
 * leaves field reading to a PromotionFinishBean constructor that takes the Parcel.
 */
package com.velbelix.clerk.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

final class PromotionFinishBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readPromotionFinishBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newPromotionFinishBeanArray(size);
    }

    /**
     * The order in which fields are read is defined inside that constructor, not here.
     */
    public PromotionFinishBean readPromotionFinishBean(Parcel source) {
        return new PromotionFinishBean(source);
    }

    public PromotionFinishBean[] newPromotionFinishBeanArray(int size) {
        return new PromotionFinishBean[size];
    }
}
