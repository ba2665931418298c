/*
 * Records one stock movement: an int flow type with its text description, the inventory figures,
 * the operator's name, the quantity and the creation time, all stored and returned without checks.
 */
package com.velbelix.clerk.bean.normal;

/**
 * One stock movement of a product; createdDate is the paging key.
 */
public class InventStorageSalesFlowsBean {
    /**
     * An int code, defaulting to 0 when never set; flowTypeDesc carries the matching text, and
     * nothing here keeps the two consistent.
     */
    private int flowType;
    private String flowTypeDesc;
    private String goodsInventory;
    private String operationUserName;
    private String number;
    private String inventory;
    /**
     * Kept as text; nothing here parses it, so any paging comparison works on the string exactly
     * as set.
     */
    private String createdDate;

    public int getFlowType() {
        return flowType;
    }

    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }

    public String getFlowTypeDesc() {
        return flowTypeDesc;
    }

    public void setFlowTypeDesc(String flowTypeDesc) {
        this.flowTypeDesc = flowTypeDesc;
    }

    public String getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsInventory(String goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public String getOperationUserName() {
        return operationUserName;
    }

    public void setOperationUserName(String operationUserName) {
        this.operationUserName = operationUserName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
