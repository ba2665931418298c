/*
 * Pairs an order status string with its log date string; both are stored and returned unchanged
 * and stay null until set.
 */
package com.velbelix.clerk.bean.normal;

/**
 * One state change of an order.
 */
public class OrderTrackBean {
    private String status;
    private String logDate;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLogDate() {
        return logDate;
    }

    public void setLogDate(String logDate) {
        this.logDate = logDate;
    }
}
