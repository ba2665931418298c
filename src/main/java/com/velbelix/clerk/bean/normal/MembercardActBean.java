package com.velbelix.clerk.bean.normal;

/**
 * A member card that was activated.
 */
public class MembercardActBean {
    private String barCode;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }
}
