/*
 * Holds one day's report figures, every one kept as a String, so no parsing, rounding or
 * arithmetic happens here and any numeric check falls to the caller.
 */
package com.velbelix.clerk.bean.normal;

/**
 * 类描述：店员日报
 */
public class BusinessDailyBean {
    /**
     * A null field means the value was never set; an empty or non-numeric string is stored
     * unchecked just the same.
     */
    private String amount;
    private String cardAmount;
    private String cardRecharge;
    private String cashAmount;
    private String cashCoupon;
    private String discountTotal;
    /**
     * Kept as text like the other figures, so whatever format it arrives in, fraction or
     * percentage, is passed on unchanged.
     */
    private String memberCardPayRate;
    private String profit;
    /**
     * Separate from profit itself; setting one never changes the other, so both must be filled
     * when both are needed.
     */
    private String profitTips;
    /**
     * The order count is also a String, unlike the int counter in MemberCountBean, so callers must
     * parse it before comparing or summing.
     */
    private String orderCounts;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCardAmount() {
        return cardAmount;
    }

    public void setCardAmount(String cardAmount) {
        this.cardAmount = cardAmount;
    }

    public String getCardRecharge() {
        return cardRecharge;
    }

    public void setCardRecharge(String cardRecharge) {
        this.cardRecharge = cardRecharge;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getCashCoupon() {
        return cashCoupon;
    }

    public void setCashCoupon(String cashCoupon) {
        this.cashCoupon = cashCoupon;
    }

    public String getDiscountTotal() {
        return discountTotal;
    }

    public void setDiscountTotal(String discountTotal) {
        this.discountTotal = discountTotal;
    }

    public String getMemberCardPayRate() {
        return memberCardPayRate;
    }

    public void setMemberCardPayRate(String memberCardPayRate) {
        this.memberCardPayRate = memberCardPayRate;
    }

    public String getProfit() {
        return profit;
    }

    public String getProfitTips() {
        return profitTips;
    }

    public void setProfitTips(String profitTips) {
        this.profitTips = profitTips;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getOrderCounts() {
        return orderCounts;
    }

    public void setOrderCounts(String orderCounts) {
        this.orderCounts = orderCounts;
    }
}
