/*
 * Describes one goods inventory record: names, ids, stock levels before and after, a price, a logo
 * URL, a creation date and a numeric quantity. Every value is a string except number, which is a
 * double, so only that one can be used in arithmetic without parsing.
 */
package com.velbelix.clerk.bean.normal;

public class ProductInventoryBean {
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setOperationUserName(String operationUserName) {
        this.operationUserName = operationUserName;
    }

    public String getOperationUserName() {
        return operationUserName;
    }

    /**
     * beforeInventory, goodsInventory and inventory are three separate strings; setting one never
     * updates the others, so each must be filled in on its own.
     */
    public void setBeforeInventory(String beforeInventory) {
        this.beforeInventory = beforeInventory;
    }

    public String getBeforeInventory() {
        return beforeInventory;
    }

    public void setGoodsInventory(String goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public String getGoodsInventory() {
        return goodsInventory;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setGoodsSpecificationId(String goodsSpecificationId) {
        this.goodsSpecificationId = goodsSpecificationId;
    }

    public String getGoodsSpecificationId() {
        return goodsSpecificationId;
    }

    /**
     * The only numeric field; as a double it reads 0.0 when unset and can hold fractional
     * quantities, though with binary rounding, so 0.1 + 0.2 gives 0.30000000000000004.
     */
    public void setNumber(double number) {
        this.number = number;
    }

    public double getNumber() {
        return number;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getInventory() {
        return inventory;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Fields are declared after the accessors that use them; Java allows this, since the order of
     * members in a class does not affect access.
     */
    private String goodsName;
    private String operationUserName;
    private String beforeInventory;
    private String goodsInventory;
    private String id;
    private String goodsSpecificationId;
    private double number;
    private String inventory;
    private String createdDate;
    private String price;
    /**
     * Added after the main block of fields and accessors, but it works like the others: a plain
     * string, null until set.
     */
    private String logoUrl;

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
