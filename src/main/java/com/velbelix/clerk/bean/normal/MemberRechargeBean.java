/*
 * Holds one recharge's amount, time, card bar code and type description, with plain accessors.
 */
package com.velbelix.clerk.bean.normal;

import java.math.BigDecimal;

/**
 * One member card recharge of a collection list.
 */
public class MemberRechargeBean {
    /**
     * The amount is BigDecimal here while the other collection-list rows keep theirs as strings,
     * so code mixing them must convert; it is null until set.
     */
    private BigDecimal amount;
    private String createTime;
    private String cardBarCode;
    private String typeDesc;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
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

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }
}
