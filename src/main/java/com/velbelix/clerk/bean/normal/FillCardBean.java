/*
 * Holds the data for a card recharge: the waiter it is credited to, by member id, name and code,
 * the amount as text, and a second member id kept apart from the first. None of the values is
 * checked or parsed here.
 */
package com.velbelix.clerk.bean.normal;

/**
 * 类描述：充值bean
 */
public class FillCardBean {

    private String waiterMemberId;
    private String waiterName;
    private String amount;
    private String waiterCode;
    /**
     * Independent of waiterMemberId; setting either one leaves the other unchanged.
     */
    private String newWaiterMemberId;//自己账号的店员id

    public String getWaiterMemberId() {
        return waiterMemberId;
    }

    public void setWaiterMemberId(String waiterMemberId) {
        this.waiterMemberId = waiterMemberId;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWaiterCode() {
        return waiterCode;
    }

    public void setWaiterCode(String waiterCode) {
        this.waiterCode = waiterCode;
    }

    public String getNewWaiterMemberId() {
        return newWaiterMemberId;
    }

    public void setNewWaiterMemberId(String newWaiterMemberId) {
        this.newWaiterMemberId = newWaiterMemberId;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes; a null field appears as 'null', since string
        // concatenation turns null into that text.
        return "FillCardBean{" +
                "waiterMemberId='" + waiterMemberId + '\'' +
                ", waiterName='" + waiterName + '\'' +
                ", amount='" + amount + '\'' +
                ", waiterCode='" + waiterCode + '\'' +
                ", newWaiterMemberId='" + newWaiterMemberId + '\'' +
                '}';
    }
}
