/*
 * Rebuilds PersonalInformationBean objects from a Parcel by assigning eleven string fields
 * straight onto a new instance; the Creator overrides only forward to the typed reader and the
 * array factory.
 */
package com.velbelix.clerk.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

final class PersonalInformationBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readPersonalInformationBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newPersonalInformationBeanArray(size);
    }

    /**
     * Every field is a string read in a fixed sequence, so adding or reordering a field needs the
     * same change on the writing side or all later fields shift.
     */
    public PersonalInformationBean readPersonalInformationBean(Parcel source) {
        PersonalInformationBean personalInformationBean = new PersonalInformationBean();
        personalInformationBean.address = source.readString();
        personalInformationBean.areaId = source.readString();
        personalInformationBean.logoId = source.readString();
        personalInformationBean.phoneNumber = source.readString();
        personalInformationBean.serviceId = source.readString();
        personalInformationBean.serviceShopId = source.readString();
        personalInformationBean.shopName = source.readString();
        personalInformationBean.userId = source.readString();
        personalInformationBean.serviceType = source.readString();
        personalInformationBean.userType = source.readString();
        // idPath is the last value read; any field appended on the write side has to be read after
        // it.
        personalInformationBean.idPath = source.readString();

        return personalInformationBean;
    }

    public PersonalInformationBean[] newPersonalInformationBeanArray(int size) {
        return new PersonalInformationBean[size];
    }
}
