/*
 * Describes one goods row in a stock-out warning list: title, image, prices, stock and sales count
 * as strings, plus an int switch for price editing. Every field is public and also has a getter
 * and setter, so code may write fields directly and skip the setters; both paths reach the same
 * field.
 */
package com.velbelix.clerk.bean.normal;

/**
 * 类描述：卖出断货预警实体
 */
public class InventoryStockoutWarningBean {

    /**
     * 商品标题
     */
    public String goodsTitle;
    /**
     * 售价
     */
    public String retailPrice;
    /**
     * 商品规格描述
     */
    public String specificationDesc;
    /**
     * 店员库存
     */
    public String clerkInventory;
    /**
     * 商品图片
     */
    public String logoImg;
    /**
     * 售出数量
     */
    public String dateSalesNumber;
    /**
     * 会员价
     */
    public String vipPrice;

    /**
     * 是否允许改价; ,1为允许改价 ,0为不允许改价
     */
    public int isAllowedModifyPrice;

    /**
     * Setters only assign; none trims, parses or rejects a null, so any value set is read back as
     * given.
     */
    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    /**
     * Takes any int; only 1 and 0 carry the meanings noted on the field, and a bean never set
     * reads 0, the not-allowed state.
     */
    public void setIsAllowedModifyPrice(int isAllowedModifyPrice) {
        this.isAllowedModifyPrice = isAllowedModifyPrice;
    }

    public void setSpecificationDesc(String specificationDesc) {
        this.specificationDesc = specificationDesc;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setClerkInventory(String clerkInventory) {
        this.clerkInventory = clerkInventory;
    }

    public void setDateSalesNumber(String dateSalesNumber) {
        this.dateSalesNumber = dateSalesNumber;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    /**
     * Getters return the stored values directly; the price strings are not formatted or converted
     * here.
     */
    public String getRetailPrice() {
        return retailPrice;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public int getIsAllowedModifyPrice() {
        return isAllowedModifyPrice;
    }

    public String getSpecificationDesc() {
        return specificationDesc;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getClerkInventory() {
        return clerkInventory;
    }

    public String getDateSalesNumber() {
        return dateSalesNumber;
    }
}
