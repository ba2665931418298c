package com.velbelix.clerk.bean.normal;

import java.io.Serializable;

/**
 * A recharge order: payCode pays or queries it. Serializable because it is handed to the pay
 * select screen.
 */
public class RechargeResultBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String payCode;
    private String userMsg;

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }
}
