/*
 * Holds a bar code string and an integer user type, each with a plain getter and setter and no
 * validation; the int reads as 0 until set.
 */
package com.velbelix.clerk.bean.normal;

public class ActivatedCardByPhoneBean {
    private String barCode;
    private int userType;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
