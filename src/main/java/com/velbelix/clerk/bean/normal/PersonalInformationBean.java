/*
 * Carries the shop and clerk profile as eleven strings and moves it between Android components as
 * a Parcelable. writeToParcel emits the fields in a fixed order, and the CREATOR, a
 * PersonalInformationBeanCreator, rebuilds a bean from that order, so the two must change
 * together. Accessors do no checking, and each field is null until set.
 */
package com.velbelix.clerk.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Profile of the shop and its clerk. With userType "2" the shop name and address cannot be changed.
 * The fields are package-visible because PersonalInformationBeanCreator fills them directly.
 */
public class PersonalInformationBean implements Parcelable {
    String address;
    String areaId;
    String logoId;
    String phoneNumber;
    String serviceId;
    String serviceShopId;
    String shopName;
    String userId;
    String serviceType;
    /**
     * setShopName and setAddress accept any value, whatever userType holds.
     */
    String userType;
    /**
     * idPath is written last, so the creator must read it last too.
     */
    String idPath;

    /**
     * Android looks up this static CREATOR field to unparcel the class; removing or renaming it
     * makes reading the bean from a Parcel fail.
     */
    public static final Creator<PersonalInformationBean> CREATOR = new PersonalInformationBeanCreator();

    public PersonalInformationBean() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getLogoId() {
        return logoId;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceShopId() {
        return serviceShopId;
    }

    public void setServiceShopId(String serviceShopId) {
        this.serviceShopId = serviceShopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getIdPath() {
        return idPath;
    }

    public void setIdPath(String idPath) {
        this.idPath = idPath;
    }

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven strings in the order PersonalInformationBeanCreator reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset fields go through and come back as null.
        // Inserting, dropping or reordering a line here without the same change in the creator
        // shifts every later field; for example, dropping areaId would make the creator read
        // logoId's value as areaId.
        dest.writeString(this.address);
        dest.writeString(this.areaId);
        dest.writeString(this.logoId);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.serviceId);
        dest.writeString(this.serviceShopId);
        dest.writeString(this.shopName);
        dest.writeString(this.userId);
        dest.writeString(this.serviceType);
        dest.writeString(this.userType);
        dest.writeString(this.idPath);
    }
}
