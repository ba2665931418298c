/*
 * Carries four strings about a new member: name, phone, creation time and card barcode. Each is
 * null until its setter runs and is returned unchanged.
 */
package com.velbelix.clerk.bean.normal;

/**
 * A member who got a card.
 */
public class NewmenberBean {
    private String name;
    private String phone;
    /**
     * Kept as a string, so no date parsing or format check happens here.
     */
    private String createTime;
    private String cardBarCode;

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
}
