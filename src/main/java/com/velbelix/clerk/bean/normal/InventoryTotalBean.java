package com.velbelix.clerk.bean.normal;

/**
 * 类描述：盘点总表
 */
public class InventoryTotalBean {

    private String beforeInventory;//盘点前数量
    private String afterInventory;//盘点后数量

    /**
     * Both counts are text; any difference has to be worked out after parsing them.
     */
    public String getBeforeInventory() {
        return beforeInventory;
    }

    public void setBeforeInventory(String beforeInventory) {
        this.beforeInventory = beforeInventory;
    }

    public String getAfterInventory() {
        return afterInventory;
    }

    public void setAfterInventory(String afterInventory) {
        this.afterInventory = afterInventory;
    }

    /**
     * Each value is wrapped in quotes, so a null count prints as 'null'.
     */
    @Override
    public String toString() {
        return "InventoryTotalBean{" +
                "beforeInventory='" + beforeInventory + '\'' +
                ", afterInventory='" + afterInventory + '\'' +
                '}';
    }
}
