/*
 * Carries one order as received, with every value kept as text and the goods as a nested list
 * whose entries hold only a logo id; the getters and setters just read or write the fields.
 */
package com.velbelix.clerk.bean.normal;

import java.util.List;

/**
 * One order of the order lists. settleDate is the paging key: the next page starts after the
 * last order's settleDate.
 */
public class AllPayBean {
    private String orderId;
    private String code;
    private String userName;
    private String settleDate;
    /**
     * This is text, so the amount is shown as sent; any sum or comparison has to parse it first.
     */
    private String paidAmount;
    private String orderStateDes;
    private String orderPayMethodDes;
    /**
     * Gson leaves this null when the key is absent, so an order without goods may come with a null
     * list rather than an empty one.
     */
    private List<GoodsListEntity> goodsList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getOrderStateDes() {
        return orderStateDes;
    }

    public void setOrderStateDes(String orderStateDes) {
        this.orderStateDes = orderStateDes;
    }

    public String getOrderPayMethodDes() {
        return orderPayMethodDes;
    }

    public void setOrderPayMethodDes(String orderPayMethodDes) {
        this.orderPayMethodDes = orderPayMethodDes;
    }

    public List<GoodsListEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListEntity> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Gson skips any other keys of a goods entry, since only logoId has a field.
     */
    public static class GoodsListEntity {
        private String logoId;

        public String getLogoId() {
            return logoId;
        }

        public void setLogoId(String logoId) {
            this.logoId = logoId;
        }
    }
}
