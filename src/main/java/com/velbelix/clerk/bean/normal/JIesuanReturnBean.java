/*
 * Carries a cart settlement result in three parts: a coupon flag with its face value, the member
 * card found, and the recomputed amounts. The two nested static classes hold the card and the
 * amounts; the outer class only stores and returns references to them, so either may be null when
 * unset. Money types are mixed: card balance and random discount are BigDecimal, while face value,
 * total and new unit prices are strings.
 */
package com.velbelix.clerk.bean.normal;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Settlement of a cart: whether the coupon can be used and its value, the member card found and
 * the recomputed amounts.
 */
public class JIesuanReturnBean {
    /**
     * A primitive boolean, so a result that never sets it reads as not available.
     */
    private boolean isAvailable;
    private String faceValue;
    private MembercardBean membercard;
    private AmountMapBean amountMap;

    public boolean isIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public MembercardBean getMembercard() {
        return membercard;
    }

    public void setMembercard(MembercardBean membercard) {
        this.membercard = membercard;
    }

    public AmountMapBean getAmountMap() {
        return amountMap;
    }

    public void setAmountMap(AmountMapBean amountMap) {
        this.amountMap = amountMap;
    }

    /**
     * Static nested, so it can be created on its own; its balance is BigDecimal while the outer
     * face value stays a string.
     */
    public static class MembercardBean {
        private String id;
        private String barCode;
        private String name;
        private String phoneNumber;
        private BigDecimal balance;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public BigDecimal getBalance() {
            return balance;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }
    }

    /**
     * newGoodsPrice maps a cart line's id to its new unit price.
     */
    public static class AmountMapBean {
        private String totalAmount;
        /**
         * Null until set, so check it before adding or subtracting.
         */
        private BigDecimal randomDiscount;
        /**
         * Prices are strings; getNewGoodsPrice returns this same map, null if never set, and a
         * lookup for a line id not in it yields null.
         */
        private HashMap<String, String> newGoodsPrice;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public BigDecimal getRandomDiscount() {
            return randomDiscount;
        }

        public void setRandomDiscount(BigDecimal randomDiscount) {
            this.randomDiscount = randomDiscount;
        }

        public HashMap<String, String> getNewGoodsPrice() {
            return newGoodsPrice;
        }

        public void setNewGoodsPrice(HashMap<String, String> newGoodsPrice) {
            this.newGoodsPrice = newGoodsPrice;
        }
    }
}
