/*
 * Describes one goods row in an unsold-goods warning list, with the same fields, types and public
 * access as InventoryStockoutWarningBean. The two classes are unrelated types, so one cannot be
 * passed where the other is expected, and a change to one is not carried over to the other.
 */
package com.velbelix.clerk.bean.normal;

/**
 * 类描述：滞销预警实体
 */
public class InventoryUnsoldWarningBean {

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

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    /**
     * Accepts any int; only 1 and 0 have the meanings noted on the field, and an unset bean reads
     * 0, which is the not-allowed state.
     */
    public void setIsAllowedModifyPrice(int isAllowedModifyPrice) {
        this.isAllowedModifyPrice = isAllowedModifyPrice;
    }

    /**
     * Each setter only assigns; nothing here trims, parses or rejects a null value.
     */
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

    public String getRetailPrice() {
        return retailPrice;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getLogoImg() {
        return logoImg;
    }

    /**
     * Returns the raw int, so callers must compare it with 1 themselves rather than treat it as a
     * boolean.
     */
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
