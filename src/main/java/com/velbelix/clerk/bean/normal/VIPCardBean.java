/*
 * Holds one VIP card sale as four strings filled through setters, with no defaults and no checks,
 * so any field may still be null when read.
 */
package com.velbelix.clerk.bean.normal;

/**
 * One VIP card sale.
 */
public class VIPCardBean {
    /**
     * The amount is kept as text, so it must be parsed before summing or sorting: compared as
     * strings, "10.5" sorts before "9".
     */
    private String amount;
    private String createTime;
    private String cardBarCode;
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

    public String getCardBarCode() {
        return cardBarCode;
    }

    public void setCardBarCode(String cardBarCode) {
        this.cardBarCode = cardBarCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
