/*
 * Carries an order id, order code and paid amount as strings and can be written and read by Java
 * serialization.
 */
package com.velbelix.clerk.bean.normal;

import java.io.Serializable;

/**
 * A sale that was recorded. Serializable because it is handed to the result screen.
 */
public class OrderSubmitResultBean implements Serializable {
    /**
     * A fixed id keeps serialized copies readable after compatible changes such as an added field;
     * changing it breaks reading older forms.
     */
    private static final long serialVersionUID = 1L;

    private String orderId;
    private String orderCode;
    private String paidAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }
}
