/*
 * Describes one member order: paid amount, card cash coupon, balance and user name as strings,
 * plus an ArrayList of OrderGoods lines. Each line carries an image URL, title, count and price.
 * Nothing is computed here; every value is returned as it was set, and unset fields stay null.
 */
package com.velbelix.clerk.bean.normal;

import java.util.ArrayList;

/**
 * Detail of one order of a member.
 */
public class OrderDetailBean {
    private String paidAmount;
    private String cardCashCoupon;
    private String balance;
    private String userName;
    /**
     * Null until set; the setter stores the passed list itself rather than a copy.
     */
    private ArrayList<OrderGoods> orderGoodsList;

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getCardCashCoupon() {
        return cardCashCoupon;
    }

    public void setCardCashCoupon(String cardCashCoupon) {
        this.cardCashCoupon = cardCashCoupon;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public ArrayList<OrderGoods> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(ArrayList<OrderGoods> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    /**
     * One goods line of the order, filled only through its setters.
     */
    public static class OrderGoods {
        private String url;
        private String title;
        /**
         * Held as a string like the price, so counting or multiplying by price needs a parse
         * first.
         */
        private String clerkNum;
        private String price;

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

        public String getClerkNum() {
            return clerkNum;
        }

        public void setClerkNum(String clerkNum) {
            this.clerkNum = clerkNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
