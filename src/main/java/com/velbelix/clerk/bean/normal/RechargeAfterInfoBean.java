/*
 * Holds a BigDecimal balance, which keeps decimal amounts exact, together with a text message.
 * Both stay null until set.
 */
package com.velbelix.clerk.bean.normal;

import java.math.BigDecimal;

public class RechargeAfterInfoBean {

    private BigDecimal balance;
    private String recommendMsg;

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getRecommendMsg() {
        return recommendMsg;
    }

    public void setRecommendMsg(String recommendMsg) {
        this.recommendMsg = recommendMsg;
    }
}
