package com.velbelix.clerk.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * One goods specification: a row of the goods lists and a line of the cart. It is Parcelable for
 * lists handed between screens and Serializable for the bundles that carry it as one object.
 */
public class ProductDtlBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Quantity in the cart; set on the device and sent back with the goods list.
     */
    private double num;
    private String id;
    private String goodsId;
    private String goodsTitle;
    private String specificationDesc;
    private String logoImg;
    private double retailPrice;
    private double vipPrice;
    /**
     * Unit price the settlement worked out for this line; 0 until a settlement sets it.
     */
    private double returnPrice;
    private double price;
    /**
     * Unit price the clerk typed in; 0 when none was typed.
     */
    private double userPrice;
    private String barCode;
    private BigDecimal clerkInventory;
    /**
     * 1 when the clerk may change the price.
     */
    private int isAllowedModifyPrice;
    /**
     * 1 for goods the shop added itself.
     */
    private int isClerkOwnGoods;
    /**
     * Photos of the goods: file id to image URL. Not parcelled.
     */
    private HashMap<String, String> photoList;

    public static final Creator<ProductDtlBean> CREATOR = new ProductDtlBeanCreator();

    public ProductDtlBean() {
    }

    /**
     * A new bean with the same values, so that a cart line can change its quantity without
     * changing the goods it was taken from. The photo map is copied too.
     */
    public static ProductDtlBean copy(ProductDtlBean source) {
        ProductDtlBean bean = new ProductDtlBean();
        bean.num = source.num;
        bean.id = source.id;
        bean.goodsId = source.goodsId;
        bean.goodsTitle = source.goodsTitle;
        bean.specificationDesc = source.specificationDesc;
        bean.logoImg = source.logoImg;
        bean.retailPrice = source.retailPrice;
        bean.vipPrice = source.vipPrice;
        bean.returnPrice = source.returnPrice;
        bean.price = source.price;
        bean.userPrice = source.userPrice;
        bean.barCode = source.barCode;
        bean.clerkInventory = source.clerkInventory;
        bean.isAllowedModifyPrice = source.isAllowedModifyPrice;
        bean.isClerkOwnGoods = source.isClerkOwnGoods;
        bean.photoList = source.photoList == null ? null : new HashMap<String, String>(source.photoList);
        return bean;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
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

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public double getReturnPrice() {
        return returnPrice;
    }

    public void setReturnPrice(double returnPrice) {
        this.returnPrice = returnPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getUserPrice() {
        return userPrice;
    }

    public void setUserPrice(double userPrice) {
        this.userPrice = userPrice;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public BigDecimal getClerkInventory() {
        return clerkInventory;
    }

    public void setClerkInventory(BigDecimal clerkInventory) {
        this.clerkInventory = clerkInventory;
    }

    public int getIsAllowedModifyPrice() {
        return isAllowedModifyPrice;
    }

    public void setIsAllowedModifyPrice(int isAllowedModifyPrice) {
        this.isAllowedModifyPrice = isAllowedModifyPrice;
    }

    public int getIsClerkOwnGoods() {
        return isClerkOwnGoods;
    }

    public void setIsClerkOwnGoods(int isClerkOwnGoods) {
        this.isClerkOwnGoods = isClerkOwnGoods;
    }

    public HashMap<String, String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(HashMap<String, String> photoList) {
        this.photoList = photoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order ProductDtlBeanCreator reads; the inventory goes as a value so that a null
     * survives. The photo map is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.num);
        dest.writeString(this.id);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsTitle);
        dest.writeString(this.specificationDesc);
        dest.writeString(this.logoImg);
        dest.writeDouble(this.retailPrice);
        dest.writeDouble(this.vipPrice);
        dest.writeDouble(this.returnPrice);
        dest.writeDouble(this.price);
        dest.writeDouble(this.userPrice);
        dest.writeString(this.barCode);
        dest.writeValue(this.clerkInventory);
        dest.writeInt(this.isAllowedModifyPrice);
        dest.writeInt(this.isClerkOwnGoods);
    }
}
