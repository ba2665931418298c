/*
 * Holds one ranking row: a goods name with its sales count and sales amount, all as strings.
 */
package com.velbelix.clerk.bean.normal;

/**
 * 类描述：销量排行
 */
public class SalesRankBean {
    private String goodName;
    /**
     * Because these are strings, sorting rows needs parsing first; a string comparison puts "10"
     * before "9".
     */
    private String salesNum;
    private String salesAmount;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }
}
