/*
 * Carries an inventory cost summary: a total as text, a list of per-goods cost rows held in the
 * inner GoodsBean type, and a flag string deciding whether per-row costs are shown. All values are
 * strings, so no totals are recomputed from the rows here.
 */
package com.velbelix.clerk.bean.normal;

import java.util.List;

public class InventoryCoatBean {
    /**
     * 总价
     */
    private String totalCost;
    /**
     * 商品列表
     */
    private List<GoodsBean> costList;
    /**
     * 单体商品成本显示标识，1:显示，0:不显示
     */
    private String flag;

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean; it is null until
     * set.
     */
    public List<GoodsBean> getCostList() {
        return costList;
    }

    public void setCostList(List<GoodsBean> costList) {
        this.costList = costList;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * The flag is a String, so a check for the shown state must compare with "1" by equals, not
     * with the int 1.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * A non-static inner class, so each GoodsBean holds a reference to an enclosing
     * InventoryCoatBean and cannot be created without one.
     */
    public class GoodsBean {

        private String specId;
        private String goodsTitle;
        private String clerkInventory;
        private String clerkInventoryCost;

        public String getSpecId() {
            return specId;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public String getClerkInventory() {
            return clerkInventory;
        }

        public void setClerkInventory(String clerkInventory) {
            this.clerkInventory = clerkInventory;
        }

        public String getClerkInventoryCost() {
            return clerkInventoryCost;
        }

        public void setClerkInventoryCost(String clerkInventoryCost) {
            this.clerkInventoryCost = clerkInventoryCost;
        }
    }
}
