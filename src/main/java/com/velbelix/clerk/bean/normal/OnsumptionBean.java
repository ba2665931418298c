/*
 * Holds purchase flows as a two-level list. Each Order is a day's date string with its OrderInfo
 * lines, and each line keeps its id, amount, settle date and coupon as unparsed strings.
 */
package com.velbelix.clerk.bean.normal;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's purchases, grouped by day.
 */
public class OnsumptionBean {
    /**
     * The setter stores the given list itself, not a copy, so later changes to that list show
     * through getList.
     */
    private List<Order> list;

    public List<Order> getList() {
        return list;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }

    public static class Order {
        private String createdDate;
        /**
         * Declared as ArrayList rather than List, so a caller of the setter must pass an ArrayList
         * or a subclass of it.
         */
        private ArrayList<OrderInfo> flows;

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public ArrayList<OrderInfo> getFlows() {
            return flows;
        }

        public void setFlows(ArrayList<OrderInfo> flows) {
            this.flows = flows;
        }
    }

    public static class OrderInfo {
        private String id;
        /**
         * Amount and coupon are text, so code that totals them must turn them into numbers first.
         */
        private String amount;
        private String settleDate;
        private String cardCashCoupon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSettleDate() {
            return settleDate;
        }

        public void setSettleDate(String settleDate) {
            this.settleDate = settleDate;
        }

        public String getCardCashCoupon() {
            return cardCashCoupon;
        }

        public void setCardCashCoupon(String cardCashCoupon) {
            this.cardCashCoupon = cardCashCoupon;
        }
    }
}
