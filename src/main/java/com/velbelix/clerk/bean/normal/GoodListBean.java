package com.velbelix.clerk.bean.normal;

import java.util.List;

/**
 * One page of goods and the number of goods found in all.
 */
public class GoodListBean {
    private int total;
    private List<ProductDtlBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ProductDtlBean> getList() {
        return list;
    }

    public void setList(List<ProductDtlBean> list) {
        this.list = list;
    }
}
