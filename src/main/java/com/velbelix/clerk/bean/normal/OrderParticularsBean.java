/*
 * Holds the full detail of one order for display: codes and status text, payment method and
 * points, the discounts, coupon, paid and total amounts, the buyer's contact and comments, and a
 * list of goods lines. Every money field is a string with no arithmetic or cross-check here, so
 * the bean does not ensure that amount, discounts and paidAmount add up. Fields are null until
 * set, and the goods list is stored as given.
 */
package com.velbelix.clerk.bean.normal;

import java.util.List;

/**
 * Detail of one order of the order list. paymentMethod is "102" cash, "13" member card or
 * "10" points; bonus is the points got or spent.
 */
public class OrderParticularsBean {
    /**
     * orderId and orderCode are separate fields, and nothing here ties one to the other.
     */
    private String orderId;
    private String orderCode;
    private String orderDesc;
    private String orderStatusDesc;
    /**
     * A ready-made text for the payment method, held apart from the paymentMethod code; the bean
     * does not keep the two in step.
     */
    private String orderPayMethodDes;
    /**
     * Held as a string, so a reader must match the exact code text, for example "13" rather than
     * the number 13.
     */
    private String paymentMethod;
    private String bonus;
    /**
     * The two clerk discounts are kept side by side as separate strings; neither is derived from
     * the other or from amount.
     */
    private String clerkDiscountAmount;
    private String clerkRandomDiscountAmount;
    private String cardCashCoupon;
    /**
     * paidAmount and amount are both strings kept as set, and any difference between them is not
     * worked out here.
     */
    private String paidAmount;
    private String amount;
    private String address;
    private String userName;
    private String phone;
    private String comments;
    /**
     * Stored by reference, not copied; it is null when no goods list was set.
     */
    private List<OrderGoodsListEntity> orderGoodsList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getOrderPayMethodDes() {
        return orderPayMethodDes;
    }

    public void setOrderPayMethodDes(String orderPayMethodDes) {
        this.orderPayMethodDes = orderPayMethodDes;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getClerkDiscountAmount() {
        return clerkDiscountAmount;
    }

    public void setClerkDiscountAmount(String clerkDiscountAmount) {
        this.clerkDiscountAmount = clerkDiscountAmount;
    }

    public String getClerkRandomDiscountAmount() {
        return clerkRandomDiscountAmount;
    }

    public void setClerkRandomDiscountAmount(String clerkRandomDiscountAmount) {
        this.clerkRandomDiscountAmount = clerkRandomDiscountAmount;
    }

    public String getCardCashCoupon() {
        return cardCashCoupon;
    }

    public void setCardCashCoupon(String cardCashCoupon) {
        this.cardCashCoupon = cardCashCoupon;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public List<OrderGoodsListEntity> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListEntity> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    /**
     * One goods line: image URL, title, unit price and count, all strings. number is the quantity
     * as text, so a line total needs both price and number parsed first.
     */
    public static class OrderGoodsListEntity {
        private String url;
        private String title;
        private String price;
        private String number;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
