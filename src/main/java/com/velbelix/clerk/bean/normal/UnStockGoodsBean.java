/*
 * Holds one row of the unstocked-goods list as three plain strings. ApiClient.getUnStockGoods
 * returns a list of these and takes a lastCreatedDate cursor, which is the same kind of value as
 * the createdDate field the bean marks as its paging key.
 */
package com.velbelix.clerk.bean.normal;

/**
 * A product not yet stocked in; createdDate is the paging key.
 */
public class UnStockGoodsBean {
    private String specId;
    private String goodsTitle;
    private String createdDate;

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
