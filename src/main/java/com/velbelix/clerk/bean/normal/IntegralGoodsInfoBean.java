/*
 * Holds a specification's id, title, two BigDecimal prices, logo URL and photo URL list, all
 * stored and returned as given.
 */
package com.velbelix.clerk.bean.normal;

import java.math.BigDecimal;
import java.util.List;

/**
 * A goods specification to be set up as points goods.
 */
public class IntegralGoodsInfoBean {
    private String goodsSpecId;
    private String title;
    /**
     * Prices are BigDecimal here, while IntegralGoodsBean keeps them as strings, so moving values
     * between the two needs a conversion.
     */
    private BigDecimal retailPrice;
    private BigDecimal vipPrice;
    private String logoImg;
    /**
     * Null until set; the getter returns this same list, so a caller that edits it edits the bean.
     */
    private List<String> photoListImg;

    public String getGoodsSpecId() {
        return goodsSpecId;
    }

    public void setGoodsSpecId(String goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(BigDecimal retailPrice) {
        this.retailPrice = retailPrice;
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public List<String> getPhotoListImg() {
        return photoListImg;
    }

    public void setPhotoListImg(List<String> photoListImg) {
        this.photoListImg = photoListImg;
    }
}
