/*
 * Holds one clerk's name and phone with four collection figures: cash, member card, recharge and
 * added members. All are strings, returned just as set.
 */
package com.velbelix.clerk.bean.normal;

/**
 * What one clerk collected in a period.
 */
public class PersonCollectionBean {
    private String name;
    private String phone;
    /**
     * The figures are text, so summing clerks into a shop total needs each one parsed; a null
     * field means it was never set.
     */
    private String cash;
    private String memberCard;
    private String recharge;
    /**
     * A count, kept as text like the money fields.
     */
    private String addmember;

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

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getMemberCard() {
        return memberCard;
    }

    public void setMemberCard(String memberCard) {
        this.memberCard = memberCard;
    }

    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public String getAddmember() {
        return addmember;
    }

    public void setAddmember(String addmember) {
        this.addmember = addmember;
    }
}
