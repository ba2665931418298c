/*
 * Holds one cash payment's amount, time and order code as strings, set and read with plain
 * accessors.
 */
package com.velbelix.clerk.bean.normal;

/**
 * One cash payment of a collection list; createTime is the paging key.
 */
public class CashSubsidiaryBean {
    private String amount;
    /**
     * Kept as text; nothing here parses or compares it, so paging relies on the string exactly as
     * set.
     */
    private String createTime;
    private String orderCode;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
