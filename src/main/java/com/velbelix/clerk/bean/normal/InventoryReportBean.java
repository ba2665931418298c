/*
 * Holds one inventory report entry: its creation date and two counts, all as strings with no
 * parsing or date handling.
 */
package com.velbelix.clerk.bean.normal;

/**
 * 类描述：盘点报告单
 */
public class InventoryReportBean {

    private String createdDate;
    private String differenceCount;
    private String inventoryCount;

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setDifferenceCount(String differenceCount) {
        this.differenceCount = differenceCount;
    }

    public String getDifferenceCount() {
        return differenceCount;
    }

    public void setInventoryCount(String inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public String getInventoryCount() {
        return inventoryCount;
    }

    /**
     * Prints the three fields in single quotes; a null field shows as 'null', so an unset date or
     * count stays visible in the output.
     */
    @Override
    public String toString() {
        return "InventoryReportBean{" +
                "createdDate='" + createdDate + '\'' +
                ", differenceCount='" + differenceCount + '\'' +
                ", inventoryCount='" + inventoryCount + '\'' +
                '}';
    }
}
