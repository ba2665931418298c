/*
 * Wraps one page of ProductInventoryBean lines with a plain getter and setter; the list is null
 * until set.
 */
package com.velbelix.clerk.bean.normal;

import java.util.List;

/**
 * One page of stock count lines.
 */
public class ProductInventoryListBean {
    private List<ProductInventoryBean> list;

    public List<ProductInventoryBean> getList() {
        return list;
    }

    public void setList(List<ProductInventoryBean> list) {
        this.list = list;
    }
}
