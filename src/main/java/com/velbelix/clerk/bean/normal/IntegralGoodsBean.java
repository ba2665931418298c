/*
 * Describes a goods specification that can be passed between Android components as a Parcelable.
 * Its twelve fields are strings except the photo URL list, and the accessors store and return
 * references unchanged. writeToParcel flattens them in a fixed sequence and the static CREATOR,
 * built from IntegralGoodsBeanCreator, rebuilds a bean from that sequence. Both sides must
 * therefore change together whenever a field is added, removed or reordered, or every later field
 * is read from the wrong slot.
 */
package com.velbelix.clerk.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One of the shop's own goods that can be made points goods. The fields are package-visible
 * because IntegralGoodsBeanCreator fills them directly.
 */
public class IntegralGoodsBean implements Parcelable {
    String id;
    String goodsId;
    String goodsTitle;
    String specificationDesc;
    String barCode;
    String logoImg;
    String goodsLogoId;
    /**
     * URLs of the goods' photos.
     */
    List<String> photoListImg;
    /**
     * File ids of the goods' photos, joined with commas.
     */
    String goodsPhotoIdList;
    /**
     * The price flag and both prices are strings; nothing here checks that they hold numbers or a
     * particular flag value.
     */
    String isAllowedModifyPrice;
    String retailPrice;
    String vipPrice;

    /**
     * Required by the Parcelable contract: Android looks up this public static field by name to
     * unmarshal the class.
     */
    public static final Creator<IntegralGoodsBean> CREATOR = new IntegralGoodsBeanCreator();

    /**
     * Leaves every field null, so a bean can be built empty and filled through setters or by the
     * creator.
     */
    public IntegralGoodsBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getSpecificationDesc() {
        return specificationDesc;
    }

    public void setSpecificationDesc(String specificationDesc) {
        this.specificationDesc = specificationDesc;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getGoodsLogoId() {
        return goodsLogoId;
    }

    public void setGoodsLogoId(String goodsLogoId) {
        this.goodsLogoId = goodsLogoId;
    }

    public List<String> getPhotoListImg() {
        return photoListImg;
    }

    public void setPhotoListImg(List<String> photoListImg) {
        this.photoListImg = photoListImg;
    }

    public String getGoodsPhotoIdList() {
        return goodsPhotoIdList;
    }

    public void setGoodsPhotoIdList(String goodsPhotoIdList) {
        this.goodsPhotoIdList = goodsPhotoIdList;
    }

    public String getIsAllowedModifyPrice() {
        return isAllowedModifyPrice;
    }

    public void setIsAllowedModifyPrice(String isAllowedModifyPrice) {
        this.isAllowedModifyPrice = isAllowedModifyPrice;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes in the order IntegralGoodsBeanCreator reads; the photo list goes as a string list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsTitle);
        dest.writeString(this.specificationDesc);
        dest.writeString(this.barCode);
        dest.writeString(this.logoImg);
        dest.writeString(this.goodsLogoId);
        // writeStringList records the list length before its items and writes a marker for a null
        // list, so the reading side must use the matching string-list read at this exact position.
        dest.writeStringList(this.photoListImg);
        dest.writeString(this.goodsPhotoIdList);
        dest.writeString(this.isAllowedModifyPrice);
        dest.writeString(this.retailPrice);
        dest.writeString(this.vipPrice);
    }
}
