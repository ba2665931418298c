/*
 * Pairs a boolean flag with a string id declared after its accessors; a bean never set reads false
 * and null.
 */
package com.velbelix.clerk.bean.normal;

public class PromotionShowBean {
    private boolean salesShow;

    /**
     * Uses the is prefix, the JavaBeans form for boolean getters.
     */
    public boolean isSalesShow() {
        return salesShow;
    }

    public void setSalesShow(boolean salesShow) {
        this.salesShow = salesShow;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

}
