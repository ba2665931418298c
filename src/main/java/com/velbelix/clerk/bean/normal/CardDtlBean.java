/*
 * Stores a looked-up card's id, holder name, mobile and balance as four independent strings with
 * plain accessors.
 */
package com.velbelix.clerk.bean.normal;

/**
 * A VIP card looked up by its number.
 */
public class CardDtlBean {
    private String card_id;
    private String card_name;
    private String card_mobile;
    /**
     * Balance is text here, unlike the BigDecimal balance of the settlement card type, so it must
     * be parsed before any sum.
     */
    private String balance;

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_mobile() {
        return card_mobile;
    }

    public void setCard_mobile(String card_mobile) {
        this.card_mobile = card_mobile;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
