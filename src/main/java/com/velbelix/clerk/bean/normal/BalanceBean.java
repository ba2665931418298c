package com.velbelix.clerk.bean.normal;

/**
 * Balance left on a returned member card, to be paid back.
 */
public class BalanceBean {
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
