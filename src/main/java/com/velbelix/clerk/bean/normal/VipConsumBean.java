/*
 * Carries a member's point and spending totals as strings, exposed only through plain getters and
 * setters.
 */
package com.velbelix.clerk.bean.normal;

public class VipConsumBean {

    /**
     * All three values are strings, so any arithmetic or formatting is left to callers, and each
     * stays null until set.
     */
    private String totalPoint;//累计新增积分
    private String todayAmount;//当日消费金额
    private String totalAmount;//累计消费金额


    public String getTodayAmount() {
        return todayAmount;
    }

    public void setTodayAmount(String todayAmount) {
        this.todayAmount = todayAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }
}
