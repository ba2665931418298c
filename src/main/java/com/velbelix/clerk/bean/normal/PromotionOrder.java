/*
 * Records one promotion order: order code, settle date, create time, barcode, member name and
 * phone, another name and phone, and five BigDecimal amounts. Times and text stay strings while
 * money uses BigDecimal, so amounts can be added exactly without parsing. Every field is null
 * until set, and nothing here checks that the amounts agree.
 */
package com.velbelix.clerk.bean.normal;

import java.math.BigDecimal;

/**
 * One order made during a promotion.
 */
public class PromotionOrder {
    private String orderCode;
    private String settleDate;
    private String barcode;
    private String memberName;
    private String memberPhone;
    private String name;
    private String phone;
    /**
     * BigDecimal is immutable, so handing out the stored instance cannot change the bean; a null
     * amount still fails on arithmetic such as add.
     */
    private BigDecimal amount;
    /**
     * tatalAmount is a separate field; it is not computed here from amount and the discounts.
     */
    private BigDecimal tatalAmount;
    private BigDecimal discountAmount;
    /**
     * Adding BigDecimal values keeps exact cents: 12.50 plus 0.10 gives 12.60, which double
     * arithmetic may not hit exactly.
     */
    private BigDecimal clerkDiscountAmount;
    private BigDecimal cardCashCoupon;
    /**
     * createTime and settleDate are both strings with no parsing, so their order and format are
     * not checked.
     */
    private String createTime;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getTatalAmount() {
        return tatalAmount;
    }

    public void setTatalAmount(BigDecimal tatalAmount) {
        this.tatalAmount = tatalAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getClerkDiscountAmount() {
        return clerkDiscountAmount;
    }

    public void setClerkDiscountAmount(BigDecimal clerkDiscountAmount) {
        this.clerkDiscountAmount = clerkDiscountAmount;
    }

    public BigDecimal getCardCashCoupon() {
        return cardCashCoupon;
    }

    public void setCardCashCoupon(BigDecimal cardCashCoupon) {
        this.cardCashCoupon = cardCashCoupon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
