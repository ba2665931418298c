/*
 * Holds a store's verification documents as plain strings: each photo is kept both as an id and as
 * a URL, alongside the clerk's identity card number.
 */
package com.velbelix.clerk.bean.normal;

/**
 * A mutable holder with no Parcelable support and no validation; each getter returns exactly what
 * its matching setter last stored, or null if it was never set.
 */
public class StoreInformationBean {
    /**
     * The id and URL fields of one photo are independent: setting businessLicensePhoto leaves
     * businessLicensePhotoUrl unchanged, and the same holds for the shop and identity card photo
     * pairs.
     */
    private String businessLicensePhoto;//营业执照id
    private String businessLicensePhotoUrl;//营业执照地址
    private String shopPhoto;//门店照片id
    private String idcardPhotoUrl;//身份证照片地址
    private String shopPhotoUrl;//门店地址
    /**
     * idcardNo is stored exactly as given, with no format or length check.
     */
    private String idcardNo;//店员身份证
    private String idcardPhoto;//身份证照片id


    public String getBusinessLicensePhoto() {
        return businessLicensePhoto;
    }

    public void setBusinessLicensePhoto(String businessLicensePhoto) {
        this.businessLicensePhoto = businessLicensePhoto;
    }

    public String getBusinessLicensePhotoUrl() {
        return businessLicensePhotoUrl;
    }

    public void setBusinessLicensePhotoUrl(String businessLicensePhotoUrl) {
        this.businessLicensePhotoUrl = businessLicensePhotoUrl;
    }

    public String getShopPhoto() {
        return shopPhoto;
    }

    public void setShopPhoto(String shopPhoto) {
        this.shopPhoto = shopPhoto;
    }

    public String getIdcardPhotoUrl() {
        return idcardPhotoUrl;
    }

    public void setIdcardPhotoUrl(String idcardPhotoUrl) {
        this.idcardPhotoUrl = idcardPhotoUrl;
    }

    public String getShopPhotoUrl() {
        return shopPhotoUrl;
    }

    public void setShopPhotoUrl(String shopPhotoUrl) {
        this.shopPhotoUrl = shopPhotoUrl;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public String getIdcardPhoto() {
        return idcardPhoto;
    }

    public void setIdcardPhoto(String idcardPhoto) {
        this.idcardPhoto = idcardPhoto;
    }
}
