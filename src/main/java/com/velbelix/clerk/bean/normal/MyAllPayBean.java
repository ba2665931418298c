/*
 * Holds one page of AllPayBean orders behind a plain getter and setter; the list is null until
 * set.
 */
package com.velbelix.clerk.bean.normal;

import java.util.List;

/**
 * One page of orders.
 */
public class MyAllPayBean {
    private List<AllPayBean> list;

    public List<AllPayBean> getList() {
        return list;
    }

    public void setList(List<AllPayBean> list) {
        this.list = list;
    }
}
